package com.jalrivo.movement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Coins and cents as yuan. 10000 coins make one yuan.
 */
public class MoneyFormatter {
    public static final int COINS_PER_YUAN = 10000;

    /**
     * The cash a coin balance is worth, cut to whole fen: 12345 coins give 1.23.
     */
    public static double toMoney(int coins) {
        return BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(COINS_PER_YUAN), 2, RoundingMode.DOWN).doubleValue();
    }

    /**
     * An amount in fen as yuan without trailing zeros: 50 gives "0.5", 1234 gives "12.34".
     */
    public static String format(int cents) {
        return new DecimalFormat("0.##").format(cents / 100.0);
    }
}
