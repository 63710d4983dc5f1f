/*
 * Opens private SharedPreferences whose file name combines the package name, a per-user folder
 * part and a sanitized name, with 0 standing for no user. Example: package pkg with user 0 and a
 * null name gives the file "pkg_global_preference".
 */
package com.jalrivo.movement;

import android.content.Context;
import android.content.SharedPreferences;

import cn.hutool.crypto.digest.DigestUtil;

import java.io.File;

public class PreferenceHelper {
    public static SharedPreferences getPreferences(final Context context, long userId, String name) {
        if (name == null || name.length() == 0) {
            name = "preference";
        }
        // Separators become %2F so the name stays a single file name: "a/b" becomes "a%2Fb".
        name = name.replaceAll(File.separator, "%2F");
        String userDir;

        // Non-zero ids are hashed to MD5 hex, so the raw id does not appear in the file name.
        if (userId == 0){
            userDir = "global";
        } else {
            userDir = DigestUtil.md5Hex(String.valueOf(userId));
        }

        String key = context.getPackageName() + "_" + userDir + "_" + name;
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(final Context context, final String name) {
        return getPreferences(context, 0, name);
    }
}
