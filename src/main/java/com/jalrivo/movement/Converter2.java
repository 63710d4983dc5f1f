/*
 * A Reactive Streams Processor that subscribes to T and publishes R.
 */
package com.jalrivo.movement;

public interface Converter2<T, R> extends org.reactivestreams.Processor<T, R> {
}
