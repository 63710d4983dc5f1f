package com.jalrivo.movement;

import cn.hutool.core.util.SerializeUtil;

public final class SerializeHelper {
    public static <T> byte[] serialize(T obj) {
        return SerializeUtil.serialize(obj);
    }

    public static <T> T copy(T obj) {
        return SerializeUtil.clone(obj);
    }

    public static <T> T deserialize(byte[] bytes) {
        return SerializeUtil.deserialize(bytes);
    }
}
