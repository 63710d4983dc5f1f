package com.jalrivo.movement;

import android.content.Context;

import java.io.File;

/**
 * A named folder in the app's cache folder, made if missing.
 */
public class FileUtil {
    public static String getDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
