package com.jalrivo.movement;

import cn.hutool.crypto.digest.DigestUtil;

public final class HashUtil {
    /**
     * The MD5 of the text, as 32 lower-case hex digits.
     */
    public static String hash(String text) {
        return DigestUtil.md5Hex(text);
    }
}
