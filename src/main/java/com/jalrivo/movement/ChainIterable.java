/*
 * An Iterable of E with an extra type parameter T and no added methods.
 */
package com.jalrivo.movement;

public interface ChainIterable<E, T> extends Iterable<E> {
}
