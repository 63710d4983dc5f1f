/*
 * Reads one value of type T from a JsonReader, given a float scale; may throw IOException.
 */
package com.jalrivo.movement;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueParser<T> {
    T parse(JsonReader reader, float scale) throws IOException;
}
