package com.jalrivo.movement;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public final class ByteBufferHelper {
    public static byte[] toBytes(ByteBuffer byteBuffer) {
        return ByteBufferUtil.toBytes(byteBuffer);
    }
}
