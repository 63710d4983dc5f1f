package com.jalrivo.movement;

import freemarker.cache.CacheStorage;

/**
 * FreeMarker's template cache storage, whose remove is named removeByKey here.
 */
public interface BaseListener extends CacheStorage {
    void removeByKey(Object key);

    @Override
    default void remove(Object key) {
        removeByKey(key);
    }
}
