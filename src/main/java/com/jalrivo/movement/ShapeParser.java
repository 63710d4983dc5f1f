/*
 * Reads one Lottie ellipse object from JSON into an EllipseShape, taking name, position and size
 * from nm, p and s; other keys are skipped and absent ones stay null.
 */
package com.jalrivo.movement;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

public class ShapeParser {

  public static EllipseShape parseItem(
      JsonReader jd, LottieComposition composition, int shapeType) throws IOException {
    String name = null;
    // A direction of 3 means reversed; a d key in the object overrides the shapeType argument.
    boolean reversed = shapeType == 3;

    AnimatableValue<PointF, PointF> position = null;
    AnimatablePoint size = null;
    while (jd.hasNext()) {
      switch (jd.nextName()) {
        case "nm":
          name = jd.nextString();
          break;
        case "p":
          position = PointKeyframeParser.parse(jd, composition);
          break;
        case "s":
          size = KeyframeParsers.parsePointFs(jd, composition);
          break;
        case "d":
          reversed = jd.nextInt() == 3;
          break;
        default:
          jd.skipValue();
      }
    }

    return new EllipseShape(name, position, size, reversed);
  }
}
