/*
 * Empty marker interface that adds no methods to the types that implement it.
 */
package com.jalrivo.movement;

public interface Marker4 {
}
