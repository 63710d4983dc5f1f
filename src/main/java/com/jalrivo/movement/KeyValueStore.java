/*
 * Map from string keys to non-null objects where every method holds one shared lock. Null keys,
 * and null values in put, raise NullPointerException, so a null result from get or remove means
 * the key was absent.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class KeyValueStore {
    public Map<String, Object> map = new HashMap<>();
    /**
     * Monitor guarding map; code that touches the public map directly skips this locking.
     */
    public Object lock = new Object();

    public boolean containsKey(@NonNull String key) {
        if (key == null) {
            throw new NullPointerException(ErrorMessages.decode(""));
        } else {
            synchronized (this.lock) {
                return this.map.containsKey(key);
            }
        }
    }

    public Object remove(@NonNull String key) {
        if (key == null) {
            throw new NullPointerException(ErrorMessages.decode(""));
        } else {
            synchronized (this.lock) {
                return this.map.remove(key);
            }
        }
    }

    public Object get(@NonNull String key) {
        if (key == null) {
            throw new NullPointerException(ErrorMessages.decode(""));
        } else {
            synchronized (this.lock) {
                // containsKey and get run under one lock hold, so no other method call can change
                // the entry between them.
                return this.map.containsKey(key) ? this.map.get(key) : null;
            }
        }
    }

    public void put(@NonNull String key, @NonNull Object value) {
        if (key != null && value != null) {
            synchronized (this.lock) {
                this.map.put(key, value);
            }
        } else {
            throw new NullPointerException(ErrorMessages.decode(""));
        }
    }
}
