package com.jalrivo.movement;

import android.support.annotation.NonNull;

import java.util.Map;

import org.json.JSONObject;

/**
 * Parses a JSON config into an item.
 */
public abstract class JsonConfigParser<T extends JsonConfigParser.JsonConfigItem> {

    public abstract T parseConfig(@NonNull JSONObject json);

    public abstract static class JsonConfigItem {

        /**
         * Reads no key here; no line of the sources shows a key common to all configs.
         */
        public void readFields(@NonNull JSONObject json) {
        }

        /**
         * The bit of each play type, by its name.
         */
        public abstract Map<String, Long> getPlayTypeBits();
    }
}
