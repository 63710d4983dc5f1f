package com.jalrivo.movement;

/**
 * Callbacks for a single-value source: subscription first, then success or error.
 */
public interface SingleResultObserver<T> {

    void onSubscribe(DisposableHandle d);

    void onSuccess(T t);

    void onError(Throwable e);
}
