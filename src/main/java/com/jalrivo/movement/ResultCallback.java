package com.jalrivo.movement;

@FunctionalInterface
public interface ResultCallback<T> {
}
