package com.jalrivo.movement;

/**
 * An abstract RxJava Flowable of T that adds nothing to its base.
 */
public abstract class AbstractBase<T> extends io.reactivex.Flowable<T> {
}
