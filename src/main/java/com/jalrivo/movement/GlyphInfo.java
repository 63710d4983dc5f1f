package com.jalrivo.movement;

import android.support.annotation.RestrictTo;

import java.util.List;

/**
 * A single character of a font together with its tokens, size, family and style.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class GlyphInfo {
  public final List<GlyphToken> tokens;
  public final char character;
  public final double size;
  public final String fontFamily;
  public final String style;

  /**
   * width is accepted but not stored.
   */
  public GlyphInfo(List<GlyphToken> tokens, char character, double width, double size,
      String fontFamily, String style) {
    this.tokens = tokens;
    this.character = character;
    this.size = size;
    this.fontFamily = fontFamily;
    this.style = style;
  }

  /**
   * style and fontFamily must be non-null. size and tokens do not affect the hash.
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

  public List<GlyphToken> getTokens() {
    return tokens;
  }

}
