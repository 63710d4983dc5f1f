/*
 * Deletes the file named filename plus ".dat" in directory dirpath, joined with the platform
 * separator through PathBuilder; an empty or null dirpath or an absent file makes it do nothing.
 */
package com.jalrivo.movement;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class DataFileStore {
    public final ArrayList<String> entries = new ArrayList<>();

    public final void deleteDataFile(final String dirpath, final String filename){
        if (TextUtils.isEmpty(dirpath)) return ;
        String dataPath = PathBuilder.build(dirpath).append(File.separator).append(filename).append(".dat").toString();
        File df = new File(dataPath);
        if (df.exists()) df.delete();
    }

}
