package com.jalrivo.movement;

/**
 * The work of an ApiCall made by ApiCall.create(EmitterSource); it runs once per subscriber.
 */
public interface EmitterSource<T> {

    void subscribe(ResultEmitter<T> emitter) throws Exception;
}
