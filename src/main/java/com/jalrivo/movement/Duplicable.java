/*
 * Extends Cloneable yet declares no members, so it adds no methods.
 */
package com.jalrivo.movement;

public interface Duplicable<T> extends Cloneable {
}
