package com.jalrivo.movement;

import java.util.Map;

/**
 * Holders by key, in the map given.
 */
public class BaseCache<K, L> {
    public final Map<K, AdHolder<K, L>> holders;

    public BaseCache(Map<K, AdHolder<K, L>> holders) {
        this.holders = holders;
    }

    public synchronized AdHolder<K, L> getHolder(K key) {
        return holders.get(key);
    }
}
