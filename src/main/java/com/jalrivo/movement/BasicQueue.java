/*
 * An RxJava SimpleQueue under this package's name, adding no members.
 */
package com.jalrivo.movement;

public interface BasicQueue<T> extends io.reactivex.internal.fuseable.SimpleQueue<T> {
}
