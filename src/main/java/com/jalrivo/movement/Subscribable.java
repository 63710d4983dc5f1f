package com.jalrivo.movement;

/**
 * Represents a component that can be subscribed upon.
 *
 * @param <T> the type of elements produced by this {@link Subscribable}.
 */
public interface Subscribable<T> {

    /**
     * Requests the upstream to stream values to the given subscriber.
     *
     * @param subscriber The subscriber requesting data.
     */
    void subscribe(Subscriber<? super T> subscriber);
}
