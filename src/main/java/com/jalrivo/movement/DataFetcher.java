package com.jalrivo.movement;

import android.support.annotation.NonNull;

import java.io.IOException;

/**
 * Supplies data of type {@code T}.
 *
 * @param <T> The type of data that will be obtained.
 */
public interface DataFetcher<T> {

  @NonNull
  T loadData() throws IOException;

  /**
   * Creates {@link DataFetcher}s for data of type {@code T}.
   *
   * @param <T> the type of data that the {@link DataFetcher} will produce
   */
  interface DataFetcherFactory<T> {
    @NonNull
    DataFetcher<T> build(@NonNull T byteRange);

    @NonNull
    Class<T> getDataClass();
  }

  void cleanup();
}
