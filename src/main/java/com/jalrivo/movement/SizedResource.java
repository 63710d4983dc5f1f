package com.jalrivo.movement;

import android.support.annotation.NonNull;

public interface SizedResource<Z> {
    /**
     * 返回 {@code Z} 对应的 class 对象
     */
    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    int getSize();

    void recycle();
}
