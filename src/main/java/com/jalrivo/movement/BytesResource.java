/*
 * Wraps a byte array as a sized resource whose size is the array length. The array is held as
 * given, and recycle does nothing.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

public class BytesResource implements SizedResource<byte[]> {

  /** 资源的字节内容。 */
  public final byte[] bytes;

  public BytesResource(byte[] bytes) {
    // Rejects a null array when the resource is built, so get and getSize never see null.
    Preconditions.checkNotNull(bytes);
    this.bytes = bytes;
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
