/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.jalrivo.movement;

public interface MarkerInterface {
}
