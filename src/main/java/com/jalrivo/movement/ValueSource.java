/*
 * A KeyedValueLookup with Object as its type argument, with no added members.
 */
package com.jalrivo.movement;

public interface ValueSource extends KeyedValueLookup<Object> {
}
