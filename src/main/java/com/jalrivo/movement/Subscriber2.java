package com.jalrivo.movement;

/**
 * A reactive-streams subscriber that takes the app's {@link Subscription}; a plain one from a real
 * publisher is wrapped.
 */
public interface Subscriber2<T> extends org.reactivestreams.Subscriber<T> {

    void onSubscribe(Subscription s);

    @Override
    default void onSubscribe(org.reactivestreams.Subscription s) {
        onSubscribe(s instanceof Subscription ? (Subscription) s : new Subscription() {
            @Override
            public void request(long n) {
                s.request(n);
            }

            @Override
            public void cancel() {
                s.cancel();
            }
        });
    }
}
