/*
 * Lazily creates one shared wrapper around a private SharedPreferences file named app_preferences,
 * with boolean reads and writes.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The permission guide's own flags (for example that the user has turned self start on).
 */
public class AppPreferences {
    public static final String NAME = "app_preferences";
    public static AppPreferences instance;

    public SharedPreferences preferences;

    public AppPreferences(Context context) {
        update(context);
    }

    /**
     * Synchronized so two threads cannot build two instances; the context passed on later calls is
     * ignored.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void update(Context context) {
        // Taking the application context keeps the singleton from holding an activity.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // apply saves in the background, but getBoolean sees the new value at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
