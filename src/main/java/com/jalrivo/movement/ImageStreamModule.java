/*
 * Glide library module that swaps in UrlStreamLoader as the loader turning UrlKey models into an
 * InputStream, replacing any loaders registered for that pair.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

public final class ImageStreamModule extends LibraryGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.replace(UrlKey.class, InputStream.class, new UrlStreamLoader.Factory());
    }
}
