/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively, and formats byte counts for display.
 */
package com.jalrivo.movement;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external cache dirs).
 */
public class CacheManager {

    public static String getCacheSize(Context context) {
        // The external cache dir may be null when external storage is unavailable; getSize counts
        // null as 0.
        return formatSize(getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir()));
    }

    /** Deletes everything inside the cache folders; the folders stay. */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null on an I/O error or when the path is not a readable directory; such
        // a folder then adds 0.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static void deleteContents(File dir) {
        // A null dir, or a plain file, has no children here, so the recursion stops.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first, because File.delete fails on a directory that is not
            // empty; dir itself is never deleted.
            deleteContents(child);
            child.delete();
        }
    }

    /** e.g. 0B, 512B, 2.00KB, 1.50MB. */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        // For example, 1572864 bytes gives 1536.0 KB, then 1.5 MB, shown as "1.50MB". The loop
        // stops at GB, so 2 TB shows as "2048.00GB".
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // The default locale sets the decimal separator, so some locales show "1,50MB".
        return String.format(Locale.getDefault(), "%.2f%s", value, units[unit]);
    }
}
