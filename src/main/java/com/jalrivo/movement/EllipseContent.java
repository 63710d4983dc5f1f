/*
 * Builds and caches an Android Path for an animated ellipse in a Lottie layer. The constructor
 * creates size and position keyframe animations, adds them to the layer and listens to them.
 * getPath rebuilds the geometry from their current values only when the cache flag is clear.
 * onValueChanged and invalidate clear that flag and request a redraw. setContents hooks up a
 * simultaneous trim path that is applied to each rebuilt path, and addValueCallback lets callers
 * override size or position.
 */
package com.jalrivo.movement;

import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.model.content.CircleShape;

import java.util.List;

public class EllipseContent implements PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
  public final String name;
  public final LottieDrawable drawable;
  public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
  public final BaseKeyframeAnimation<?, PointF> positionAnimation;
  public final CircleShape circleShape;

  /**
   * True means path already holds the current geometry and getPath returns it unchanged; false
   * forces a rebuild.
   */
  public boolean pathDirty;

  public final Path path = new Path();
  @Nullable public TrimPath trimPath;

  /**
   * Both animations are added to the layer and report changes back here, so any size or position
   * change clears the cached path.
   */
  public EllipseContent(LottieDrawable drawable, BaseLayer layer, CircleShape circleShape) {
    this.name = circleShape.getName();
    this.drawable = drawable;
    sizeAnimation = circleShape.getSize().createAnimation();
    positionAnimation = circleShape.getPosition().createAnimation();
    this.circleShape = circleShape;

    layer.addAnimation(sizeAnimation);
    layer.addAnimation(positionAnimation);

    sizeAnimation.addUpdateListener(this);
    positionAnimation.addUpdateListener(this);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (pathDirty) {
      return path;
    }

    path.reset();

    PointF size = sizeAnimation.getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;

    // The ellipse is drawn as four cubic Bézier curves, one per quadrant.
    float magicHeightConstant = halfHeight * 0.55228f;
    // A factor of 0.55228 of each half axis places the control points so one cubic closely follows
    // a quarter ellipse; for a 100×60 size the offsets are about 27.6 and 16.6.
    float magicWidthConstant = halfWidth * 0.55228f;

    path.reset();

    // Both branches start at the top point. The reversed one visits left, bottom, then right; the
    // other visits right, bottom, then left, so the path runs the opposite way round.
    if (circleShape.isReversed()) {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 - magicWidthConstant, -halfHeight,
              -halfWidth, 0 - magicHeightConstant,
              -halfWidth, 0);

      path.cubicTo(-halfWidth, 0 + magicHeightConstant,
              0 - magicWidthConstant, halfHeight,
              0, halfHeight);

      path.cubicTo(0 + magicWidthConstant, halfHeight,
              halfWidth, 0 + magicHeightConstant,
              halfWidth, 0);

      path.cubicTo(halfWidth, 0 - magicHeightConstant,
              0 + magicWidthConstant, -halfHeight,
              0, -halfHeight);
    } else {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 + magicWidthConstant, -halfHeight,
              halfWidth, 0 - magicHeightConstant,
              halfWidth, 0);

      path.cubicTo(halfWidth, 0 + magicHeightConstant,
              0 + magicWidthConstant, halfHeight,
              0, halfHeight);

      path.cubicTo(0 - magicWidthConstant, halfHeight,
              -halfWidth, 0 + magicHeightConstant,
              -halfWidth, 0);

      path.cubicTo(-halfWidth, 0 - magicHeightConstant,
              0 - magicWidthConstant, -halfHeight,
              0, -halfHeight);
    }

    // The ellipse is built around the origin and then shifted, so position is its center; a 100×60
    // size at (200, 150) spans x 150 to 250 and y 120 to 180.
    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);

    path.close();

    // Trimming runs on the finished, offset and closed path, so the cached result already includes
    // it.
    Utils.applyTrimPathIfNeeded(path, trimPath);

    // Marks the cache valid; later calls skip the rebuild until invalidate runs.
    pathDirty = true;
    return path;
  }

  /**
   * Clears the cache flag so the next getPath rebuilds, and asks the drawable to redraw.
   */
  public final void invalidate() {
    pathDirty = false;
    drawable.invalidateSelf();
  }

  /**
   * Called by the size and position animations and by the trim path this object listens to.
   */
  @Override
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Only simultaneous trim paths are picked up. If several match, every one gets this listener,
    // but the last one is kept in trimPath.
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPath && ((TrimPath) content).getType() == ShapeTrimPath.Type.Simultaneously) {
        trimPath = (TrimPath) content;
        trimPath.addListener(this);
      }
    }
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  /**
   * Other properties are ignored; the unchecked cast relies on callers passing a PointF callback
   * for these two keys.
   */
  @Override public <T> void addValueCallback(
      T property, @Nullable LottieValueCallback<T> callback) {
    if (property == LottieProperty.ELLIPSE_SIZE) {
      sizeAnimation.setValueCallback((LottieValueCallback<PointF>)callback);
    } else if (property == LottieProperty.POSITION) {
      positionAnimation.setValueCallback((LottieValueCallback<PointF>)callback);
    }
  }
}
