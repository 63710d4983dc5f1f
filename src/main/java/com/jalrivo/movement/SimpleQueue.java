/*
 * Declares a minimal queue of T; unlike the others, poll may throw a checked Exception.
 */
package com.jalrivo.movement;

public interface SimpleQueue<T> {

    boolean offer(T value);
    T poll() throws Exception;

    void clear();
    boolean isEmpty();

}
