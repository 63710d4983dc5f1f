package com.jalrivo.movement;

import cn.hutool.core.util.TypeUtil;

import java.lang.reflect.Type;

public final class TypeHelper {
    public static Type getElementType(Type type) {
        return TypeUtil.getTypeArgument(type);
    }

    public static Class<?> toClass(Type type) {
        return TypeUtil.getClass(type);
    }
}
