package com.jalrivo.movement;

/**
 * Posted after the app cache has been cleared.
 */
public class ClearCacheEvent {
}
