package com.jalrivo.movement;

import io.reactivex.Emitter;

/**
 * Hands values, an error or the end to the subscriber of an ApiCall made by ApiCall.create(EmitterSource).
 */
public interface ResultEmitter<T> extends Emitter<T> {
}
