package com.jalrivo.movement;

/**
 * The second half of CombinedCallback; no line of the sources shows its methods.
 */
public interface SecondaryCallback {
}
