/*
 * Provides one shared TransformFunction built by its no-argument constructor.
 */
package com.jalrivo.movement;

public class Defaults {
    public static final TransformFunction DEFAULT = new TransformFunction();
}
