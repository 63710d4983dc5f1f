package com.jalrivo.movement;

/**
 * Hidden strings: each method returns its argument unchanged.
 */
public class ErrorMessages {
    public static String get(String s) {
        return s;
    }

    public static String getString(String s) {
        return s;
    }

    public static String resolve(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
