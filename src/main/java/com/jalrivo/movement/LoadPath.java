package com.jalrivo.movement;

import android.support.v4.util.Pools;

import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> extends com.bumptech.glide.load.engine.LoadPath<Data, ResourceType, Transcode> {
    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<com.bumptech.glide.load.engine.DecodePath<Data, ResourceType, Transcode>> decodePaths,
            Pools.Pool<List<Throwable>> listPool) {
        super(dataClass, resourceClass, transcodeClass, decodePaths, listPool);
    }
}
