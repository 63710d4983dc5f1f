package com.jalrivo.movement;

import freemarker.cache.CacheStorage;

/**
 * Adds no methods beyond FreeMarker's CacheStorage.
 */
public interface ListenerMarker extends CacheStorage {
}
