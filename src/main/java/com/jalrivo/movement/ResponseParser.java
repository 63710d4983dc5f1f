/*
 * Parses a JSON object into a ParsedItem by creating a fresh item and calling readFields.
 * readFields first lets JsonItemParser.Item read its own fields, then reads status under the
 * decoded KEY_STATUS.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class ResponseParser extends JsonItemParser<ResponseParser.ParsedItem> {

    @Override
    public ParsedItem parseItem(@NonNull JSONObject json) {
        return ParsedItem.parseFrom(json);
    }

    public static class ParsedItem extends JsonItemParser.Item {

        public static final String KEY_STATUS = StringDecoder.decode("");

        public int status = 0;

        public static ParsedItem parseFrom(@NonNull JSONObject json) {
            ParsedItem item = new ParsedItem();
            item.readFields(json);
            return item;
        }

        /**
         * 状态为 1 时返回 true
         */
        public boolean isEnabled() {
            return status == 1;
        }

        @Override
        public void readFields(@NonNull JSONObject json) {
            super.readFields(json);
            // A missing or non-numeric status becomes 0, so isEnabled is true only for an explicit
            // 1.
            status = json.optInt(KEY_STATUS, 0);
        }

        @Override
        public String toString() {
            return KEY_STATUS + StringDecoder.decode("") + status + StringDecoder.decode("");
        }
    }
}
