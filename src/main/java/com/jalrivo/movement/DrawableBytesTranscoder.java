/*
 * Converts a Drawable resource into bytes by checking its runtime type and handing it to one of
 * two injected transcoders. A BitmapDrawable's bitmap is wrapped in a BitmapResource obtained with
 * the pool and given to the bitmap transcoder. A GifDrawable resource is passed unchanged to the
 * GIF transcoder after a generic cast. Any other drawable produces null.
 */
package com.jalrivo.movement;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * An {@link ResourceTranscoder} that converts drawables into byte arrays.
 *
 * <p> Only supports {@link android.graphics.drawable.BitmapDrawable} and
 * {@link com.bumptech.glide.load.resource.gif.GifDrawable}.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool,
      @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  public SizedResource<byte[]> transcode(@NonNull SizedResource<Drawable> toTranscode,
      @NonNull Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      return bitmapTranscoder.transcode(
          BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof GifDrawable) {
      // The instanceof check above ensures the held object is a GifDrawable, so the same resource
      // is re-typed rather than rewrapped.
      return gifTranscoder.transcode(castToGif(toTranscode), options);
    } else {
      // Only BitmapDrawables and GifDrawables are handled.
      return null;
    }
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SizedResource<GifDrawable> castToGif(@NonNull SizedResource<Drawable> toCast) {
    // Generic types are invariant, so SizedResource<Drawable> cannot be cast straight to
    // SizedResource<GifDrawable>. Going through the raw type compiles with only an unchecked
    // warning. Callers must have checked the content type first.
    return (SizedResource<GifDrawable>) (SizedResource) toCast;
  }
}
