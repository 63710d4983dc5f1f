/*
 * A Glide model loader that turns a UrlKey into an InputStream fetched through an OkHttp
 * Call.Factory. A Factory gives every loader it builds the same client. The no-argument Factory
 * uses one lazily created OkHttpClient that all such factories share.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Loads a {@link UrlKey} as an {@link InputStream} through OkHttp.
 */
public class UrlStreamLoader implements ModelLoader<UrlKey, InputStream> {
    public final Call.Factory client;

    public UrlStreamLoader(@NonNull Call.Factory client) {
        this.client = client;
    }

    @Override
    public boolean handles(@NonNull UrlKey url) {
        // Accepts every UrlKey, so Glide never passes over this loader for a model of this type.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull UrlKey model, int width, int height, @NonNull Options options) {
        // The model itself serves as the cache key. Width, height and options are not used.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    /**
     * Builds loaders that share one OkHttp client.
     */
    public static class Factory implements ModelLoaderFactory<UrlKey, InputStream> {
        public static volatile Call.Factory internalClient;
        public final Call.Factory client;

        public Factory() {
            this(getInternalClient());
        }

        public Factory(@NonNull Call.Factory client) {
            this.client = client;
        }

        public static Call.Factory getInternalClient() {
            // Double-checked locking. The volatile field makes the unsynchronized first read see a
            // fully built client, and the second check stops two threads from each creating one.
            if (internalClient == null) {
                synchronized (Factory.class) {
                    if (internalClient == null) {
                        internalClient = new OkHttpClient();
                    }
                }
            }
            return internalClient;
        }

        @NonNull
        @Override
        public ModelLoader<UrlKey, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new UrlStreamLoader(client);
        }

        @Override
        public void teardown() {
        }
    }
}
