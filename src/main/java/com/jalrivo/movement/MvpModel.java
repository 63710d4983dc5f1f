/*
 * Marker interface with no members; implementers share only the type.
 */
package com.jalrivo.movement;

public interface MvpModel {
}
