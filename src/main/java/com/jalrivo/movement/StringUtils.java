package com.jalrivo.movement;

import cn.hutool.core.util.StrUtil;

public final class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return StrUtil.isEmpty(text);
    }
}
