/*
 * Holds a named, indexed animatable shape and turns it into drawable content on request.
 */
package com.jalrivo.movement;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements ContentModelProvider {

  public final int index;
  public final String name;
  public final AnimatableShape shape;

  public ShapePath(String name, int index, AnimatableShape shape) {
    this.name = name;
    this.index = index;
    this.shape = shape;
  }

  public AnimatableShape getShape() {
    return shape;
  }

  @Override
  public String toString() {
    return "ShapePath{" +
            "name=" + name +
            ", index=" + index +
            '}';
  }

  public String getName() {
    return name;
  }

  @Override
  public Content toContent(LottieDrawable lottieDrawable, LayerContainer layer) {
    // Each call builds a fresh ShapePathContent for the given drawable and layer, handing it this
    // model so it can read the shape.
    return new ShapePathContent(lottieDrawable, layer, this);
  }
}
