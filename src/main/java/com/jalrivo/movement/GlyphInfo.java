package com.jalrivo.movement;

import android.support.annotation.RestrictTo;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

/**
 * A single character of a font together with its shapes, size, family and style.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class GlyphInfo {
  public final List<ShapeGroup> shapes;
  public final char character;
  public final double size;
  public final String fontFamily;
  public final String style;

  /**
   * width is accepted but not stored.
   */
  public GlyphInfo(List<ShapeGroup> shapes, char character, double width, double size,
      String fontFamily, String style) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.fontFamily = fontFamily;
    this.style = style;
  }

  /**
   * style and fontFamily must be non-null. size and shapes do not affect the hash.
   */
  public static int hashOf(char character, String style, String fontFamily) {
    return ((0 + character) * 31 + style.hashCode()) * 31 + fontFamily.hashCode();
  }

  /**
   * equals is not overridden, so equal hashes do not make two instances equal.
   */
  @Override public int hashCode() {
    return hashOf(character, style, fontFamily);
  }

  public double getSize() {
    return size;
  }

  public List<ShapeGroup> getShapes() {
    return shapes;
  }

}
