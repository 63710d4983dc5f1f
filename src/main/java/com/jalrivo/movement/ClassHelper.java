package com.jalrivo.movement;

public final class ClassHelper {
    public static boolean isArray(Class<?> clazz) {
        return clazz.isArray();
    }
}
