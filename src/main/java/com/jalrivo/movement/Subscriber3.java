package com.jalrivo.movement;

/**
 * Redeclares onSubscribe from Subscriber2 with the same signature.
 */
public interface Subscriber3<T> extends Subscriber2<T> {
    @Override
    void onSubscribe(Subscription subscription);
}
