package com.jalrivo.movement;

import cn.hutool.core.util.ArrayUtil;

public final class ArrayHelper {
    public static <T> boolean isEmpty(T[] array) {
        return ArrayUtil.isEmpty(array);
    }

    public static <T> boolean isNotEmpty(T[] array) {
        return ArrayUtil.isNotEmpty(array);
    }

    /**
     * A copy of an array, or null when obj is not an array.
     */
    public static <T> T cloneArray(T obj) {
        return ArrayUtil.clone(obj);
    }
}
