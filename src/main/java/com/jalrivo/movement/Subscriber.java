/*
 * The reactive-streams Subscriber under this package's name, with no added members.
 */
package com.jalrivo.movement;

public interface Subscriber<T> extends org.reactivestreams.Subscriber<T> {
}
