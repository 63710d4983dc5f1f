/*
 * Lets implementers write one loadData that takes the app's LoadCallback. Glide's own loadData
 * wraps its DataCallback in a LoadCallback and passes both results, data or failure, through
 * unchanged.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Glide's {@link DataFetcher} whose loadData takes the app's {@link LoadCallback}.
 */
public interface ResourceFetcher<T> extends DataFetcher<T> {

    interface LoadCallback<T> extends DataCallback<T> {
    }

    void loadData(@NonNull Priority priority, @NonNull LoadCallback<? super T> callback);

    @Override
    default void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        // The wrapper is needed because LoadCallback is a subtype, so Glide's callback cannot be
        // passed where a LoadCallback is required.
        loadData(priority, new LoadCallback<T>() {
            @Override
            public void onDataReady(T data) {
                callback.onDataReady(data);
            }

            @Override
            public void onLoadFailed(@NonNull Exception e) {
                callback.onLoadFailed(e);
            }
        });
    }
}
