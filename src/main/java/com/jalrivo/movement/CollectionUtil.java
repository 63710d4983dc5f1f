package com.jalrivo.movement;

import com.bumptech.glide.util.Util;

import java.util.Collection;
import java.util.List;

public final class CollectionUtil {
    public static <T> List<T> snapshot(Collection<T> other) {
        return Util.getSnapshot(other);
    }
}
