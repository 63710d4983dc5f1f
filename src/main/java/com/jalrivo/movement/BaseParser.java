package com.jalrivo.movement;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * Turns one remote config item, given as JSON, into its config object.
 */
public abstract class BaseParser<T extends BaseParser.BaseConfig> {

    public abstract T fromJson(@NonNull JSONObject config);

    public static class BaseConfig {
        public void parse(@NonNull JSONObject config) {
        }
    }
}
