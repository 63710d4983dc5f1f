/*
 * Sits between an upstream source and a downstream subscriber: the upstream subscription goes to a
 * shared SubscriptionArbiter instead of downstream, while every item, error and completion signal
 * is forwarded unchanged to the wrapped subscriber.
 */
package com.jalrivo.movement;

import io.reactivex.internal.subscriptions.SubscriptionArbiter;

public final class ArbiterSubscriber<T> implements Subscriber2<T> {
    public final Subscriber2<? super T> subscriber;

    public final SubscriptionArbiter arbiter;

    public ArbiterSubscriber(Subscriber2<? super T> subscriber, SubscriptionArbiter arbiter) {
        this.subscriber = subscriber;
        this.arbiter = arbiter;
    }

    @Override
    public void onSubscribe(Subscription s) {
        arbiter.setSubscription(s);
    }

    @Override
    public void onNext(T t) {
        subscriber.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        subscriber.onError(t);
    }

    @Override
    public void onComplete() {
        subscriber.onComplete();
    }
}
