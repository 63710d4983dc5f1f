package com.jalrivo.movement;

import android.graphics.PointF;
import android.util.JsonReader;

import com.airbnb.lottie.parser.PointFParser;

import java.io.IOException;

public final class JsonParseUtils {
    /**
     * Reads a point written as an array [x, y] or an object {"x", "y"}, scaled.
     */
    public static PointF readPoint(JsonReader reader, float scale) throws IOException {
        return PointFParser.INSTANCE.parse(reader, scale);
    }
}
