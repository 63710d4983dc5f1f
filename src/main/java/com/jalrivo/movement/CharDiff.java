package com.jalrivo.movement;

import com.robinhood.ticker.LevenshteinUtils;

import java.util.Set;

public final class CharDiff {
    /**
     * One action per column: 0 keep, 1 insert, 2 delete.
     */
    public static int[] computeActions(char[] source, char[] target, Set<Character> supported) {
        return LevenshteinUtils.computeColumnActions(source, target, supported);
    }
}
