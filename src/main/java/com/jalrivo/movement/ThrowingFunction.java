/*
 * Single-argument function whose apply may throw any exception.
 */
package com.jalrivo.movement;

public interface ThrowingFunction<T, R>{
    R apply(T input) throws Exception;
}
