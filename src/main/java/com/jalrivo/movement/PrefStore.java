package com.jalrivo.movement;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's key-value store: one SharedPreferences file, each put applied at once. PrefsStore,
 * PrefsStore2 and FlagStore are this store under other names.
 */
public class PrefStore {
    public static final String NAME = "pref_store";

    public SharedPreferences preferences;

    public PrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A new wrapper each call; the Context keeps one SharedPreferences per file.
     */
    public static PrefStore getInstance(Context context) {
        return new PrefStore(context.getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    public static PrefStore getInstance() {
        return getInstance(AppInfo2.getContext());
    }

    /**
     * The stored value, or defValue when the key is absent or holds another type: the
     * hidden-string keys put values of several types under one key.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defValue) {
        Object value = preferences.getAll().get(key);
        return value != null && (defValue == null || defValue.getClass().isInstance(value)) ? (T) value : defValue;
    }

    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return get(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return get(key, defValue);
    }

    public long getLong(String key) {
        return get(key, -1L);
    }

    public long getLong(String key, long defValue) {
        return get(key, defValue);
    }

    public String getString(String key) {
        return get(key, "");
    }

    public String getString(String key, String defValue) {
        return get(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return get(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putStringSet(String key, Set<String> value) {
        put(key, value);
    }
}
