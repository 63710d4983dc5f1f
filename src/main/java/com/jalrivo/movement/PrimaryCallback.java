package com.jalrivo.movement;

/**
 * The first half of CombinedCallback; no line of the sources shows its methods.
 */
public interface PrimaryCallback {
}
