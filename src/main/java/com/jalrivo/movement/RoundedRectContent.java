/*
 * Builds and caches the outline path of an animated rounded rectangle for Lottie. The constructor
 * creates keyframe animations for position, size and corner radius, registers them with the layer
 * and listens to each one. Any value change calls invalidate, which clears the cache flag and asks
 * the drawable to redraw. getPath rebuilds the path lazily only while that flag is false: it
 * clamps the radius, traces four sides joined by corner arcs, then applies any trim path that
 * setContents found earlier.
 */
package com.jalrivo.movement;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.model.content.RectangleShape;

import java.util.List;

public class RoundedRectContent
    implements BaseKeyframeAnimation.AnimationListener,
        ContentsListener,
        KeyPathElementContent {

public final LottieDrawable drawable;
  /**
   * Scratch bounds for each corner arc, overwritten before every arcTo.
   */
  public final RectF rect = new RectF();
  /**
   * Reused across rebuilds; getPath resets it instead of allocating, so callers always receive the
   * same Path object.
   */
  public final Path path = new Path();
  public final BaseKeyframeAnimation<?, PointF> position;
  public final BaseKeyframeAnimation<?, PointF> size;
  public final BaseKeyframeAnimation<?, Float> cornerRadius;
  /**
   * Set by setContents when a simultaneous trim comes before this shape; null means the outline is
   * not trimmed.
   */
  @Nullable public TrimPath trimPath;
  public final String name;

  /**
   * True while path matches the current animation values; cleared by invalidate.
   */
  public boolean pathValid;

  public RoundedRectContent(LottieDrawable drawable, LayerContainer layer, RectangleShape rectShape) {
    this.name = rectShape.getName();
    this.drawable = drawable;
    position = rectShape.getPosition().createAnimation();
    size = rectShape.getSize().createAnimation();
    cornerRadius = rectShape.getCornerRadius().createAnimation();

    layer.addAnimation(position);
    layer.addAnimation(size);
    layer.addAnimation(cornerRadius);

    // Each of the three animations calls onValueChanged on this object when its value changes,
    // which drops the cached path.
    position.addUpdateListener(this);
    size.addUpdateListener(this);
    cornerRadius.addUpdateListener(this);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    // Returns the cached path untouched until some value change has cleared the flag.
    if (pathValid) {
      return path;
    }

    path.reset();
    PointF sizeValue = size.getValue();
    float halfWidth = sizeValue.x / 2f;
    float halfHeight = sizeValue.y / 2f;
    // A null cornerRadius is treated as square corners.
    float radius = cornerRadius == null ? 0f : cornerRadius.getValue();
    // Use the minimum so that you can't have larger corners than the width or height.
    float maxRadius = Math.min(halfWidth, halfHeight);
    // Caps the radius at half the shorter side. Example: a size of 100x40 gives halves of 50 and
    // 20, so a radius of 30 is cut to 20 and the short ends become full semicircles.
    if (radius > maxRadius) {
      radius = maxRadius;
    }

    PointF pos = position.getValue();
    // Starts on the right edge just below the top corner and runs clockwise in screen coordinates
    // (y grows downward): right side, bottom-right arc, bottom, bottom-left arc, left side,
    // top-left arc, top, top-right arc.
    path.moveTo(pos.x + halfWidth, pos.y - halfHeight + radius);
    path.lineTo(pos.x + halfWidth, pos.y + halfHeight - radius);
    // With a zero radius every arc is skipped and the line ends meet at the corners, giving a
    // plain rectangle.
    if (radius > 0) {
      // Each arc's oval is a 2r square set into its corner. arcTo with forceMoveTo false joins the
      // arc to the end of the previous line.
      rect.set(
          pos.x + halfWidth - 2 * radius,
          pos.y + halfHeight - 2 * radius,
          pos.x + halfWidth,
          pos.y + halfHeight);
      path.arcTo(rect, 0, 90, false);
    }
    path.lineTo(pos.x - halfWidth + radius, pos.y + halfHeight);
    if (radius > 0) {
      rect.set(
          pos.x - halfWidth,
          pos.y + halfHeight - 2 * radius,
          pos.x - halfWidth  + 2 * radius,
          pos.y + halfHeight);
      path.arcTo(rect, 90, 90, false);
    }
    path.lineTo(pos.x - halfWidth, pos.y - halfHeight + radius);
    if (radius > 0) {
      rect.set(
          pos.x - halfWidth,
          pos.y - halfHeight,
          pos.x - halfWidth    + 2 * radius,
          pos.y - halfHeight + 2 * radius);
      path.arcTo(rect, 180, 90, false);
    }
    path.lineTo(pos.x + halfWidth - radius, pos.y - halfHeight);
    if (radius > 0) {
      rect.set(
          pos.x + halfWidth - 2 * radius,
          pos.y - halfHeight,
          pos.x + halfWidth,
          pos.y - halfHeight + 2 * radius);
      path.arcTo(rect, 270, 90, false);
    }
    path.close();

    // The trim is applied after the path is closed, so it cuts the finished outline.
    Utils.applyTrimPathIfNeeded(path, trimPath);

    // The path is marked valid only after trimming, so the cached path already includes the trim.
    pathValid = true;
    return path;
  }

  /**
   * The flag is cleared before the redraw request, so the redraw rebuilds the path from the new
   * values.
   */
  public final void invalidate() {
    pathValid = false;
    drawable.invalidateSelf();
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      // Only Simultaneously trims that come before this shape are used. Each matching trim gets
      // this object as a listener, and if several match, the last one is kept.
      if (content instanceof TrimPath
          && ((TrimPath) content).getType() == ShapeTrimPath.Type.Simultaneously) {
        trimPath = (TrimPath) content;
        trimPath.addUpdateListener(this);
      }
    }
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    // Delegates key path matching to Lottie's helper, passing this object as the element to match
    // by name.
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(
      T property, @Nullable LottieValueCallback<T> callback) {

  }
}
