package com.jalrivo.movement;

/**
 * The reactive-streams subscription under the app's name.
 */
public interface Subscription extends org.reactivestreams.Subscription {
}
