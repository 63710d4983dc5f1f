/*
 * Narrows LifecycleOwner so that getLifecycle returns a non-null LifecycleRegistry rather than a
 * plain Lifecycle.
 */
package com.jalrivo.movement;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.support.annotation.NonNull;

@Deprecated
public interface LifecycleHost extends LifecycleOwner {
  @NonNull
  LifecycleRegistry getLifecycle();
}
