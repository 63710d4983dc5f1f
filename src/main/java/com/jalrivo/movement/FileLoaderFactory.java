/*
 * Loader factory that accepts every file and builds a resource wrapping that same file.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * 将文件原样包装为 {@link FileResource} 的 {@link LoaderFactory}。
 */
public class FileLoaderFactory implements LoaderFactory<File, File> {


  @Override
  public boolean handles(@NonNull File file, @NonNull Options options) {
    // Neither the file nor the options are checked, so every input is claimed.
    return true;
  }

  @Override
  public SizedResource<File> build(@NonNull File file, int width, int height,
                                   @NonNull Options options) {
    // Width, height and options are ignored; the file is passed through unchanged.
    return new FileResource(file);
  }
}
