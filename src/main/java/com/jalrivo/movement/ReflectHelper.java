package com.jalrivo.movement;

import cn.hutool.core.util.ReflectUtil;

public final class ReflectHelper {
    public static <T> T invoke(Object obj, String methodName, Object... args) {
        return ReflectUtil.invoke(obj, methodName, args);
    }
}
