package com.jalrivo.movement;

import java.io.File;

public class StoragePaths {
    /**
     * The app's config folder on external storage, or null when there is none.
     */
    public static String getConfigDir() {
        File dir = PermissionJumper.getInstance().getContext().getExternalFilesDir("config");
        return dir == null ? null : dir.getAbsolutePath();
    }
}
