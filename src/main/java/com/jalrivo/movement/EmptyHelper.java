package com.jalrivo.movement;

/**
 * Holds nothing; the about-us presenter makes one and drops it.
 */
public class EmptyHelper {
}
