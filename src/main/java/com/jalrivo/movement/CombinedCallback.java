package com.jalrivo.movement;

/**
 * Combines {@link PrimaryCallback} and {@link SecondaryCallback}.
 */
@Deprecated
public interface CombinedCallback extends PrimaryCallback, SecondaryCallback {
}
