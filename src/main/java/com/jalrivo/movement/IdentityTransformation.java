/*
 * Provides a converter that returns the resource it is given, unchanged and ignoring the options.
 * One untyped shared instance serves every type, and get() casts it to the caller's Z.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class IdentityTransformation<Z> implements ResourceConverter<Z, Z> {
    public static final IdentityTransformation<?> IDENTITY = new IdentityTransformation<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceConverter<Z, Z> get() {
        return (IdentityTransformation<Z>) IDENTITY;
    }

    @Nullable
    @Override
    public SizedResource<Z> transform(@NonNull SizedResource<Z> resource, @NonNull DecodeOptions options) {
        return resource;
    }
}
