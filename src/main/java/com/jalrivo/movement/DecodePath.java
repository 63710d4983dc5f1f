package com.jalrivo.movement;

import android.support.v4.util.Pools;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.List;

public class DecodePath<DataType, ResourceType, Transcode> extends com.bumptech.glide.load.engine.DecodePath<DataType, ResourceType, Transcode> {
    public DecodePath(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
            com.bumptech.glide.load.resource.transcode.ResourceTranscoder<ResourceType, Transcode> transcoder,
            Pools.Pool<List<Throwable>> listPool) {
        super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
    }
}
