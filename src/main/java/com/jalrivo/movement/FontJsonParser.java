package com.jalrivo.movement;

import android.util.JsonReader;

import java.io.IOException;

public class FontJsonParser {
  public static FontData parseFont(JsonReader reader) throws IOException {
    reader.beginObject();
    String family = null;
    String name = null;
    String style = null;
    float ascent = 0f;
    while (reader.hasNext()) {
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
    return new FontData(family, name, style, ascent);
  }
}
