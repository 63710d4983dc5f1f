package com.jalrivo.movement;

/**
 * A listener of T's events; the sub-interfaces declare the events.
 */
public interface Callback<T> {
}
