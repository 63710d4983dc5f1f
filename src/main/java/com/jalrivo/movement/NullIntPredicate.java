/*
 * An IntPredicate whose test never returns a result: every call throws NullPointerException.
 */
package com.jalrivo.movement;

public final class NullIntPredicate<T> implements java.util.function.IntPredicate {

    public boolean test(int value) {
        throw null;
    }
}
