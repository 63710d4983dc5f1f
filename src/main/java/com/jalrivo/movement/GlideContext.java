/*
 * Bundles the shared objects image loading needs behind a context wrapper: array pool, registry,
 * target factory, default request options, listeners, per-class transition options, other defaults
 * and logging settings. All fields are set once in the constructor and read back through getters.
 * buildImageViewTarget delegates to the factory, and getDefaultTransitionOptions resolves options
 * by class.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Registry;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Map;

/**
 * Context wrapper that always uses the application context and holds the objects needed to load images.
 */
public class GlideContext extends ContextWrapper {
    /**
     * One shared instance, returned by getDefaultTransitionOptions whenever no registered options match.
     */
    @VisibleForTesting
    public static final TransitionOptions<?, ?> DEFAULT_TRANSITION_OPTIONS = new GenericTransitionOptions<>();
    public final ArrayPool arrayPool;
    public final Registry registry;
    public final ImageViewTargetFactory imageViewTargetFactory;
    public final RequestOptions defaultRequestOptions;
    public final List<RequestListener<Object>> requestListeners;
    public final Map<Class<?>, TransitionOptions<?, ?>> defaultTransitionOptions;
    public final DefaultOptions defaultOptions;
    public final boolean loggingEnabled;
    public final int logLevel;

    public GlideContext(@NonNull Context context, @NonNull ArrayPool arrayPool, @NonNull Registry registry,
            @NonNull ImageViewTargetFactory imageViewTargetFactory, @NonNull RequestOptions defaultRequestOptions,
            @NonNull Map<Class<?>, TransitionOptions<?, ?>> defaultTransitionOptions, @NonNull List<RequestListener<Object>> requestListeners,
            @NonNull DefaultOptions defaultOptions, boolean loggingEnabled, int logLevel) {
        // Wrapping the application context, not the one passed in, keeps a passed-in Activity from
        // being held by this object.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.registry = registry;
        this.imageViewTargetFactory = imageViewTargetFactory;
        this.defaultRequestOptions = defaultRequestOptions;
        // The listener list and the transition map are stored by reference, so later changes made
        // by the caller show through the getters.
        this.requestListeners = requestListeners;
        this.defaultTransitionOptions = defaultTransitionOptions;
        this.defaultOptions = defaultOptions;
        this.loggingEnabled = loggingEnabled;
        this.logLevel = logLevel;
    }

    @NonNull
    public DefaultOptions getDefaultOptions() {
        return defaultOptions;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    @NonNull
    public Registry getRegistry() {
        return registry;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public List<RequestListener<Object>> getDefaultRequestListeners() {
        return requestListeners;
    }

    public RequestOptions getDefaultRequestOptions() {
        return defaultRequestOptions;
    }

    /**
     * Returns the transition options registered for the given class, else the last ones registered
     * for a supertype of it, else {@link #DEFAULT_TRANSITION_OPTIONS}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public <T> TransitionOptions<?, T> getDefaultTransitionOptions(@NonNull Class<T> clazz) {
        // The exact class is tried first, so a direct registration wins over any supertype match.
        TransitionOptions<?, ?> result = defaultTransitionOptions.get(clazz);
        if (result == null) {
            // Without an exact hit, every entry is checked and each match overwrites the last.
            // With options for both Drawable and Object, a lookup of BitmapDrawable gets whichever
            // of the two comes later in the map's iteration order.
            for (Map.Entry<Class<?>, TransitionOptions<?, ?>> entry : defaultTransitionOptions.entrySet()) {
                if (entry.getKey().isAssignableFrom(clazz)) {
                    result = entry.getValue();
                }
            }
        }
        // Unchecked cast: the caller must have registered options whose transcode type fits the key.
        // With no match the default options are returned instead of null.
        return (TransitionOptions<?, T>) (result == null ? DEFAULT_TRANSITION_OPTIONS : result);
    }

    @NonNull
    public <X> ViewTarget<ImageView, X> buildImageViewTarget(@NonNull ImageView imageView, @NonNull Class<X> transcodeClass) {
        // Target creation is left to the factory, which picks the target type from the transcode
        // class.
        return imageViewTargetFactory.buildTarget(imageView, transcodeClass);
    }

    @NonNull
    public ArrayPool getArrayPool() {
        return arrayPool;
    }
}
