/*
 * Static shortcuts that read a string or an object from a ValueSource for a key, passing null as
 * the second argument.
 */
package com.jalrivo.movement;

/**
 * 取值 仅有两个方法
 */
public final class ValueAccessor {
    public static String getString(ValueSource valueSource, Object key) {
        return valueSource.getStr(key, null);
    }

    public static Object getObject(ValueSource valueSource, Object key) {
        return valueSource.getObj(key, null);
    }
}
