package com.jalrivo.movement;

import cn.hutool.core.util.NumberUtil;

import java.math.BigDecimal;

public final class NumberHelper {
    public static boolean isValidNumber(Number number) {
        return NumberUtil.isValidNumber(number);
    }

    public static boolean isEqual(BigDecimal a, BigDecimal b) {
        return NumberUtil.equals(a, b);
    }
}
