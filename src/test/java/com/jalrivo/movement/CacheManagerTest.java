/*
 * Writes two files into the application cache folder, one inside a subfolder. It checks that
 * CacheManager's size text counts both files, and that clearing empties the folder but keeps it as
 * a directory.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void sizeCountsNestedCacheFilesAndClearEmptiesTheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing first removes anything earlier tests left, so the size counts only the two
        // files written here.
        CacheManager.clearCache(app);
        File dir = new File(app.getCacheDir(), "glide");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "img"))) {
            out.write(new byte[3 * 1024]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "a.tmp"))) {
            out.write(new byte[512]);
        }

        // 3 × 1024 + 512 = 3584 bytes = 3.5 KB. The expected text uses the default-locale format,
        // because the decimal separator depends on the locale.
        assertEquals(String.format("%.2fKB", 3.5), CacheManager.getCacheSize(app));
        CacheManager.clearCache(app);
        assertEquals("0B", CacheManager.getCacheSize(app));
        assertTrue(app.getCacheDir().isDirectory());
    }
}
