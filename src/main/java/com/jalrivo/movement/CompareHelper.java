package com.jalrivo.movement;

import cn.hutool.core.comparator.CompareUtil;

public final class CompareHelper {
    public static <T extends Comparable<? super T>> int compare(T c1, T c2) {
        return CompareUtil.compare(c1, c2);
    }
}
