/*
 * Turns one F into a T and may fail with an IOException.
 */
package com.jalrivo.movement;

import java.io.IOException;

public interface Converter3<F, T> {
    T convert(F value) throws IOException;
}
