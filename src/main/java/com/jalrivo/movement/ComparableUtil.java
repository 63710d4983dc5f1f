package com.jalrivo.movement;

import cn.hutool.core.comparator.CompareUtil;

public final class ComparableUtil {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compare(Comparable c1, Comparable c2) {
        return CompareUtil.compare(c1, c2);
    }
}
