/*
 * Reads one JSON object from a streaming reader into a Font, keeping the family, name, style and
 * ascent fields.
 */
package com.jalrivo.movement;

import android.util.JsonReader;

import com.airbnb.lottie.model.Font;

import java.io.IOException;

public class FontJsonParser {
  public static Font parseFont(JsonReader reader) throws IOException {
    reader.beginObject();
    String family = null;
    String name = null;
    String style = null;
    float ascent = 0f;
    while (reader.hasNext()) {
      // Any other key is consumed with skipValue, which keeps the reader positioned on the next
      // name. A key that is absent leaves its value null, or an ascent of 0.
      switch (reader.nextName()) {
        case "fFamily":
          family = reader.nextString();
          break;
        case "fName":
          name = reader.nextString();
          break;
        case "fStyle":
          style = reader.nextString();
          break;
        case "ascent":
          ascent = (float) reader.nextDouble();
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();
    return new Font(family, name, style, ascent);
  }
}
