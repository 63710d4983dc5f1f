/*
 * Holds the five predefined XML entities as char arrays, which the accessors return. Each accessor
 * returns the shared array itself, so a caller that writes into it changes what every other caller
 * sees.
 */
package com.jalrivo.movement;

/**
 * The XML entities that {@link EscapingWriter} writes.
 */
public class XmlEscaper {
    public static final char[] QUOT = "&quot;".toCharArray();
    public static final char[] LT = "&lt;".toCharArray();
    public static final char[] GT = "&gt;".toCharArray();
    public static final char[] AMP = "&amp;".toCharArray();
    public static final char[] APOS = "&apos;".toCharArray();

    public static char[] quotChars() {
        return QUOT;
    }

    public static char[] ltChars() {
        return LT;
    }

    public static char[] gtChars() {
        return GT;
    }

    public static char[] ampChars() {
        return AMP;
    }

    public static char[] aposChars() {
        return APOS;
    }
}
