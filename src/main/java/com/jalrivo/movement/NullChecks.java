package com.jalrivo.movement;

import com.bumptech.glide.util.Preconditions;

public final class NullChecks {
    public static <T> T checkNotNull(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
