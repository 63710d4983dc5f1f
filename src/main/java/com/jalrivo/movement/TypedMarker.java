/*
 * Declares no members; implementing it adds no methods for any T.
 */
package com.jalrivo.movement;

public interface TypedMarker<T> {
}
