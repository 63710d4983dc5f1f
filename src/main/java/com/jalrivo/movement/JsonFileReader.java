package com.jalrivo.movement;

import android.content.Context;
import android.util.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens a JSON file for reading, from a folder or from the app's assets; null when it is absent.
 */
public class JsonFileReader {
    public static JsonReader openJson(String dir, String name) {
        if (dir == null) {
            return null;
        }
        File file = new File(dir, name);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new JsonReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        } catch (IOException e) {
            return null;
        }
    }

    public static JsonReader openJson(Context context, String name) {
        try {
            return new JsonReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"));
        } catch (IOException e) {
            return null;
        }
    }
}
