/*
 * Marks a NameEntry under its own type; it adds no methods.
 */
package com.jalrivo.movement;

public interface ResolvedHandler extends NameEntry {
}
