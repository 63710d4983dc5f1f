/*
 * Declares two lookups by key, one returning an Object and one a String.
 */
package com.jalrivo.movement;

public interface KeyedValueLookup<K> {
    Object getObj(K key, Object obj);

    String getStr(K key, String str);
}
