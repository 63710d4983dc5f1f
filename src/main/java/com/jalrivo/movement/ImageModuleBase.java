package com.jalrivo.movement;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.LibraryGlideModule;

/**
 * Glide's {@link LibraryGlideModule} whose registerComponents takes the app's {@link ImageLoader}.
 */
public abstract class ImageModuleBase extends LibraryGlideModule {
    public abstract void registerComponents(@NonNull Context context, @NonNull ImageLoader glide, @NonNull Registry registry);

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registerComponents(context, new ImageLoader(glide), registry);
    }
}
