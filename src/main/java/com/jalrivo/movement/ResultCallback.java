/*
 * Declares no methods, so any class can implement it for any T.
 */
package com.jalrivo.movement;

public interface ResultCallback<T> {
}
