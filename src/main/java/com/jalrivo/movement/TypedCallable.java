/*
 * Narrows Callable so that call declares no checked exceptions while still returning T.
 */
package com.jalrivo.movement;

import java.util.concurrent.Callable;

public interface TypedCallable<T> extends Callable<T> {
  @Override
  T call();
}
