/*
 * Receives a subscription's Disposable plus one success value or an error.
 */
package com.jalrivo.movement;

import io.reactivex.disposables.Disposable;

public interface SingleResultObserver<T> {

    void onSubscribe(Disposable d);

    void onSuccess(T t);

    void onError(Throwable e);
}
