/*
 * A string prefixed by a 13-digit millisecond timestamp: toString joins the two parts and parse
 * splits them again.
 */
package com.jalrivo.movement;

import android.text.TextUtils;

/**
 * 时间戳字符串 对象
 */
public class TimestampedString {

    public long timestamp;
    public String value;

    public TimestampedString(long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString(){
        return timestamp + value;
    }

    /**
     * Needs at least 14 characters, so the value is non-empty. "0000000000042hello" parses to 42
     * and "hello", but toString of that object gives "42hello", which parse rejects. Non-digit
     * prefixes throw NumberFormatException.
     */
    public static TimestampedString parse(String content) {
        if (!TextUtils.isEmpty(content) && content.length() >= 14) {
            return new TimestampedString(Long.parseLong(content.substring(0, 13)), content.substring(13));
        }
        return null;
    }
}
