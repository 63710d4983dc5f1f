package com.jalrivo.movement;

/**
 * Hidden strings: the argument is returned unchanged.
 */
public class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
