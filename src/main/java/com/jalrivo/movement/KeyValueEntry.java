/*
 * Pairs a string key with a parsed GiftRateConfig; both fields are public and mutable, so the
 * getters return whatever was last assigned.
 */
package com.jalrivo.movement;

public class KeyValueEntry {
    public String key;
    public GiftRateConfigParser.GiftRateConfig value;

    public KeyValueEntry(String key, GiftRateConfigParser.GiftRateConfig value) {
        super();
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public GiftRateConfigParser.GiftRateConfig getValue() {
        return value;
    }
}
