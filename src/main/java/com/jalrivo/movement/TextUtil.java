package com.jalrivo.movement;

import cn.hutool.core.util.StrUtil;

public final class TextUtil {
    public static boolean contains(CharSequence text, char c) {
        return StrUtil.contains(text, c);
    }
}
