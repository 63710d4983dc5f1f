package com.jalrivo.movement;

/**
 * A cached key with its listener.
 */
public class AdHolder<K, L> {
    public K key;
    public L listener;

    public AdHolder(K key, L listener) {
        this.key = key;
        this.listener = listener;
    }
}
