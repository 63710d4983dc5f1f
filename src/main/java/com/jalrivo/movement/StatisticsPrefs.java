/*
 * Thin wrapper over a named SharedPreferences file, with the files held in a static map of soft
 * references keyed by name. getInstance needs ContextHolder to return a context whenever the cache
 * misses; every put method opens its own editor and applies one value.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class StatisticsPrefs {
    public SharedPreferences preferences;

    public StatisticsPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static Map<String, SoftReference<SharedPreferences>> preferencesCache = new HashMap<>();

    public static StatisticsPrefs getDefault(){
        return getInstance("custom_statistics");
    }

    /**
     * Returns a wrapper for the named preferences; the SharedPreferences themselves are
     * cached through soft references.
     */
    public static StatisticsPrefs getInstance(String sharedPreferencesName) {
        // 先试着从缓存中拿一次。
        SharedPreferences preferences = null;
        // A soft reference may have been cleared by the collector, so get() can return null; the
        // file is then reopened below and its entry replaced.
        if (preferencesCache.containsKey(sharedPreferencesName)) {
            SoftReference<SharedPreferences> softReference = preferencesCache.get(sharedPreferencesName);
            // 缓存中拿到了。
            if (softReference != null) {
                preferences = softReference.get();
            }
        }
        if (preferences == null) {
            preferences = ContextHolder.getContext().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);

            preferencesCache.put(sharedPreferencesName, new SoftReference<>(preferences));
        }
        // Each call returns a new wrapper, though wrappers for the same name share the cached
        // preferences.
        return new StatisticsPrefs(preferences);
    }

    public  void putInt(String key,int value){

        // apply() updates memory at once and writes to disk in the background, without reporting
        // failure.
        edit().putInt(key,value).apply();
    }

    public  void putLong(String key,long value) {
        edit().putLong(key, value).apply();
    }

    public  void putBoolean(String key,boolean value) {
        edit().putBoolean(key, value).apply();
    }


    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }
    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
