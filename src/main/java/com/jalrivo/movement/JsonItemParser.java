package com.jalrivo.movement;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * Parses a JSON object into an item.
 */
public abstract class JsonItemParser<T extends JsonItemParser.Item> {

    public abstract T parseItem(@NonNull JSONObject json);

    public static class Item {

        /**
         * Reads no key here; no line of the sources shows a key common to all items.
         */
        public void readFields(@NonNull JSONObject json) {
        }
    }
}
