package com.jalrivo.movement;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over an array
 *
 */
public class ArrayIterator implements Iterator {

    /**
     * The array is iterated in place, so changes to it show up during iteration.
     */
    public final Object[] array;
    public int index;

    /**
     * Constructs an <code>ArrayIterator</code> that will iterate over the values
     * in the specified array.
     *
     * @param array the array to iterate over
     */
    public ArrayIterator(Object[] array) {
        this.array = array;
        index = 0;
    }

    public boolean hasNext() {
        return (index < array.length);
    }

    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException();
        }
        // index advances before the element is returned; after the last element it equals
        // array.length.
        index++;
        return array[index - 1];
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

}
