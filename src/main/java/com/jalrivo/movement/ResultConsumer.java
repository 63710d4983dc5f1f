package com.jalrivo.movement;

import io.reactivex.functions.Consumer;

/**
 * Receives one value (or one error) of an ApiCall.
 */
@FunctionalInterface
public interface ResultConsumer<T> extends Consumer<T> {
}
