package com.jalrivo.movement;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The remote config the app has received, kept as one JSON object whose keys are the config ids.
 */
public class ConfigStore {
    public static final String PREFS = "config_store";
    public static final String KEY_CONFIG = "config";

    public static SharedPreferences prefs() {
        return AppInfo2.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static JSONObject getConfig() {
        String json = prefs().getString(KEY_CONFIG, null);
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
