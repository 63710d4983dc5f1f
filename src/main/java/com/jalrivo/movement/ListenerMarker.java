package com.jalrivo.movement;

/**
 * Adds no methods beyond BaseListener.
 */
public interface ListenerMarker extends BaseListener {
}
