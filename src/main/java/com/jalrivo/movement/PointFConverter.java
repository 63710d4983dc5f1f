/*
 * Reads a point from the next JSON value and multiplies both coordinates by scale. Arrays and
 * objects go to the shared PointFParser. When the reader already sits on a number, that number and
 * the next are read as x and y, and the rest of the enclosing container is skipped.
 */
package com.jalrivo.movement;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.parser.PointFParser;

import java.io.IOException;

public class PointFConverter implements JsonValueParser<PointF> {

  public static final PointFConverter INSTANCE = new PointFConverter();

  @Override
  public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonToken token = reader.peek();
    if (token == JsonToken.BEGIN_ARRAY) {
      return PointFParser.INSTANCE.parse(reader, scale);
    }
    if (token == JsonToken.BEGIN_OBJECT) {
      return PointFParser.INSTANCE.parse(reader, scale);
    } else if (token == JsonToken.NUMBER) {
      // For example, with scale 2 and the values 3, 4, 5 left in the open array, x is 6, y is 8
      // and 5 is skipped; the closing token is left for the caller.
      float x = (float) reader.nextDouble() * scale;
      float y = (float) reader.nextDouble() * scale;
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return new PointF(x, y);
    } else {
      // Strings, booleans, nulls and end tokens are all rejected here.
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }
}
