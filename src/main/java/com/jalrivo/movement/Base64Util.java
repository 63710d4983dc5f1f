/*
 * Static wrappers over Android Base64 with DEFAULT flags, so encoded text is line-wrapped and ends
 * with a newline.
 */
package com.jalrivo.movement;

import android.util.Base64;

public class Base64Util {
    public static byte[] decodeBase64(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] input) {
        byte[] base64Str = Base64.encode(input, Base64.DEFAULT);
        return new String(base64Str);
    }
}
