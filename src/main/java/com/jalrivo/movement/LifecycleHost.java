package com.jalrivo.movement;

import android.support.annotation.NonNull;

@Deprecated
public interface LifecycleHost extends LifecycleProvider {
  @NonNull
  LifecycleModel getLifecycle();
}
