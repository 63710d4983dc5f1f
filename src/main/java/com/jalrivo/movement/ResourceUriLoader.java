/*
 * Turns android.resource Uris into Bitmap resources: the drawable decoder produces a Drawable,
 * which DrawableConverter then renders through the bitmap pool at the requested size.
 */
package com.jalrivo.movement;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

/**
 * Decodes android.resource Uris into Bitmaps by way of their Drawables.
 */
public class ResourceUriLoader implements ModelLoaderFactory<Uri, Bitmap> {
  public final ResourceDrawableDecoder drawableDecoder;
  public final BitmapPool bitmapPool;

  public ResourceUriLoader(ResourceDrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
    this.drawableDecoder = drawableDecoder;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(@NonNull Uri model, @NonNull Options options) {
    // Only the android.resource scheme is accepted; other schemes such as file or content give
    // false.
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(model.getScheme());
  }

  @Nullable
  @Override
  public SizedResource<Bitmap> decode(@NonNull Uri resourceUri, int width, int height,
      @NonNull Options options) {
    // The caller's options are not passed on; the decoder gets a fresh empty Options. A null
    // result means the Uri gave no drawable and ends decoding with null.
    com.bumptech.glide.load.engine.Resource<Drawable> drawableResource = drawableDecoder.decode(resourceUri, width, height, new Options());
    if (drawableResource == null) {
      return null;
    }
    @SuppressWarnings("unchecked") Drawable drawable = drawableResource.get();
    return DrawableConverter.toBitmapResource(bitmapPool, drawable, width, height);
  }
}
