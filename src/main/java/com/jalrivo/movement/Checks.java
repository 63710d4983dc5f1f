package com.jalrivo.movement;

import com.bumptech.glide.util.Preconditions;

public final class Checks {
    public static <T> T checkNotNull(T arg) {
        return Preconditions.checkNotNull(arg);
    }

    public static <T> T notNull(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
