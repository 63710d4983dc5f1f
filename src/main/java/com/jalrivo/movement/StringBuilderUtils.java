/*
 * String concatenation and logging helpers; the log methods join their pieces and pass them to
 * LogWriter or OpenIdHolder.
 */
package com.jalrivo.movement;

import logging.LogWriter;
import logging.OpenIdHolder;

public class StringBuilderUtils {

    public static Spec.Builder createBuilder(Spec str) {
        Spec.Builder builder = new Spec.Builder();
        str.fill(builder);
        return builder;
    }

    public static String concatInt(String str, int value) {
        return str + value;
    }

    public static String concatStr(String str1, String str2) {
        return str1 + str2;
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder buildMessage(String str1, int value1, String separator, int value2, String suffix) {
        // For example ("w=", 3, "x", 4, ")") builds "w=3x4)".
        return new StringBuilder().append(str1).append(value1).append(separator).append(value2).append(suffix);
    }

    /**
     * Mutates both sb and result: result gets sb's full text after str is added, and the returned
     * builder holds only suffix.
     */
    public static StringBuilder appendChain(StringBuilder sb, String str, StringBuilder result, String suffix) {
        sb.append(str);
        result.append(sb.toString());
        return new StringBuilder().append(suffix);
    }

    public static void logInt(String str, int value, int priority, String tag) {
        LogWriter.println(priority, tag, str + value);
    }

    public static void logDebug(String prefix, Object valueProvider, String suffix) {
        // Concatenation turns a null valueProvider into "null" and otherwise uses its toString.
        OpenIdHolder.d(prefix + valueProvider + suffix);
    }

    public static void logStrInt(String str1, String str2, int priority, String tag) {
        LogWriter.println(priority, tag, str1 + str2);
    }

    public static void appendAndLog(StringBuilder sb, int value, int priority, String tag) {
        // sb keeps the appended value after logging.
        sb.append(value);
        LogWriter.println(priority, tag, sb.toString());
    }
}
