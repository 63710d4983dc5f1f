package com.jalrivo.movement;

/**
 * Hidden strings: the argument is returned unchanged.
 */
public class StringResolver {
    public static String resolve(String s) {
        return s;
    }
}
