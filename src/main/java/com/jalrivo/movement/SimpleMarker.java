package com.jalrivo.movement;

/**
 * Declares an interface with no members of its own.
 */
public interface SimpleMarker {
}
