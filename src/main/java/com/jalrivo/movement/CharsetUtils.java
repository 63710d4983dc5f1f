/*
 * Chooses and converts character sets: GBK is looked up once when the class loads, getAppCharset
 * returns it when Platform reports a Chinese locale and the JVM default otherwise, and convert
 * re-decodes a string's bytes under another charset.
 */
package com.jalrivo.movement;

import cn.hutool.core.util.StrUtil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

public class CharsetUtils {
    public final static Charset LATIN1 = StandardCharsets.ISO_8859_1;
    public final static Charset UTF8 = StandardCharsets.UTF_8;
    public final static Charset GBK;

    static {
        Charset charset;
        try {
            charset = Charset.forName("GBK");
        } catch (UnsupportedCharsetException e) {
            // A runtime without GBK leaves the field null rather than failing class loading.
            charset = null;
        }
        GBK = charset;
    }

    public static Charset getAppCharset() {
        if (Platform.isChineseLocale()) {
            return GBK;
        }
        return getDefaultCharset();
    }

    public static String getCharsetName() {
        return getAppCharset().name();
    }

    public static Charset forName(String charsetName) throws UnsupportedCharsetException {
        // A null or empty name gives the JVM default instead of an exception.
        if (StrUtil.isEmpty(charsetName)) {
            return Charset.defaultCharset();
        }
        return Charset.forName(charsetName);
    }

    public static String convert(String text, Charset from, Charset to) {
        if (from == null) {
            from = StandardCharsets.ISO_8859_1;
        }
        if (to == null) {
            to = StandardCharsets.UTF_8;
        }
        if (StrUtil.isEmpty(text) || from.equals(to)) {
            return text;
        }
        // Encodes with from, decodes with to: with the null defaults, "Ã©" (UTF-8 bytes misread as
        // ISO-8859-1) becomes "é".
        return new String(text.getBytes(from), to);
    }


    public static Charset getDefaultCharset() {
        return Charset.defaultCharset();
    }
}
