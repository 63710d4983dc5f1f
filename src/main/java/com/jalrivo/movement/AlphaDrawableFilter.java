package com.jalrivo.movement;

import android.graphics.drawable.Drawable;

/**
 * A base abstract class for a drawable filter that also has alpha.
 */
public abstract class AlphaDrawableFilter {

  public int alpha = -1;

  public abstract Drawable applyFilter(Drawable src);

  /**
   * Apply a filter to a source Drawable at the given alpha.
   */
  public final Drawable withAlpha(final Drawable src) {
    if (src == null) {
      return null;
    }
    final Drawable filteredDrawable = applyFilter(src);
    // We use >0 as -1 means we don't want to set alpha.
    if (alpha > 0 && filteredDrawable != null) {
      filteredDrawable.setAlpha(alpha);
    }

    if (filteredDrawable != null) {
      return filteredDrawable;
    }
    return src;
  }
}
