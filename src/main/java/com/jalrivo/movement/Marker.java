/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.jalrivo.movement;

public interface Marker {}
