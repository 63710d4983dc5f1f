/*
 * Converts a decoded GIF resource into its raw bytes by reading the GifDrawable's ByteBuffer and
 * wrapping the resulting byte array in a ByteArrayResource; the transcode options are not
 * consulted.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class GifDrawableBytesTranscoder implements ResourceConverter<GifDrawable, byte[]> {

    @Nullable
    @Override
    public SizedResource<byte[]> transcode(@NonNull SizedResource<GifDrawable> toTranscode,
                                                        @NonNull TranscodeOptions options) {
        GifDrawable gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new ByteArrayResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
