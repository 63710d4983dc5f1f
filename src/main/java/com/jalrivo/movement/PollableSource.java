/*
 * Re-declares poll from BasicQueue so that it returns the element type T.
 */
package com.jalrivo.movement;

public interface PollableSource<T> extends BasicQueue<T> {

    @Override
    T poll();
}
