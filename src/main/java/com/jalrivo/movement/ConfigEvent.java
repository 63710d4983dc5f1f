package com.jalrivo.movement;

/**
 * A change of the app's config.
 */
public class ConfigEvent {
}
