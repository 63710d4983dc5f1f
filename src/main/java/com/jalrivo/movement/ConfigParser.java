/*
 * Parses JSON config entries into ConfigItem objects: parseItem hands each JSONObject to
 * ConfigItem.fromJson, which runs the base Item parsing and then reads style, enabled, visible and
 * clickable values with defaults.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class ConfigParser extends BaseJsonParser<ConfigParser.ConfigItem> {
    @Override
    public ConfigParser.ConfigItem parseItem(@NonNull JSONObject paramData) {
        return ConfigItem.fromJson(paramData);
    }

    public static class ConfigItem extends BaseJsonParser.Item {
        public int styleType;
        public boolean clickable;
        public int enabledFlag;
        public int visibleFlag;

        /**
         * The JSON key names are produced by ErrorMessages.decode when the class is loaded.
         */
        public static final String KEY_STYLE = ErrorMessages.decode("");
        public static final String KEY_VISIBLE = ErrorMessages.decode("");
        public static final String KEY_ENABLED = ErrorMessages.decode("");
        public static final String KEY_CLICKABLE = ErrorMessages.decode("");
        public static final String KEY_EXTRA = ErrorMessages.decode("");

        public static ConfigParser.ConfigItem fromJson(JSONObject json) {
            ConfigParser.ConfigItem item = new ConfigParser.ConfigItem();
            item.parseFields(json);
            return item;
        }

        /**
         * Only the exact value 1 counts as enabled, so 0, 2 or any other number reads as disabled,
         * and a missing key defaults to 1.
         */
        public boolean isEnabled() {
            return enabledFlag == 1;
        }


        public boolean isVisible() {
            return visibleFlag == 1;
        }


        public boolean isClickable() {
            return clickable;
        }


        public int getStyleType() {
            return styleType;
        }


        @Override
        public void parseFields(@NonNull JSONObject json) {
            // Base fields are parsed first, then the item's own keys; missing keys fall back to
            // style 2, enabled 1, visible 1 and not clickable.
            super.parseFields(json);
            styleType = json.optInt(KEY_STYLE, 2);
            enabledFlag = json.optInt(KEY_ENABLED, 1);
            visibleFlag = json.optInt(KEY_VISIBLE, 1);
            // clickable is true only when the value is exactly 1; a value of 2, for example, gives
            // false.
            clickable = json.optInt(KEY_CLICKABLE, 0) == 1;
            json.optInt(KEY_EXTRA, 1);
        }
    }
}
