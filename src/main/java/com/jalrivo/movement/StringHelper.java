package com.jalrivo.movement;

import cn.hutool.core.util.StrUtil;

import java.util.List;

public final class StringHelper {
    public static boolean isEmpty(CharSequence text) {
        return StrUtil.isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StrUtil.isBlank(text);
    }

    public static boolean isWrapped(CharSequence text, char prefix, char suffix) {
        return StrUtil.isWrap(text, prefix, suffix);
    }

    public static boolean containsAny(CharSequence text, CharSequence[] parts) {
        return StrUtil.containsAny(text, parts);
    }

    public static List<String> split(CharSequence text, char separator, int limit) {
        return StrUtil.split(text, separator, limit);
    }

    public static String format(CharSequence template, Object[] params) {
        return StrUtil.format(template, params);
    }
}
