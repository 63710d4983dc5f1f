/*
 * Declares an interface with no members of its own.
 */
package com.jalrivo.movement;

public interface Tagged {
}
