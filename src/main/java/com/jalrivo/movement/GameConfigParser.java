/*
 * Parses a JSON config into a GameConfigItem, which adds the integers play_min, play_max and
 * max_time to the fields its parent reads and maps three play-type keys to bit values.
 * parseConfig, parse and fromJson all end in readFields, which lets the parent read its fields
 * before adding these.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GameConfigParser extends JsonConfigParser<GameConfigParser.GameConfigItem> {

    /**
     * 解析json，生成Item
     *
     * @param json 配置内容
     */
    @Override
    public GameConfigItem parseConfig(@NonNull JSONObject json) {
        return GameConfigItem.parse(json);
    }

    /**
     * 实际item类
     */
    public static class GameConfigItem extends JsonConfigParser.JsonConfigItem {

        /**
         * One static map shared by every item and returned by getPlayTypeBits; each key maps to a
         * distinct single bit (2, 4, 8). It is mutable, so a change made through any item is seen
         * by all items.
         */
        public static HashMap<String, Long> PLAY_TYPE_BITS = new HashMap<>();

        static {
            PLAY_TYPE_BITS.put("play_wheel", 2L);
            PLAY_TYPE_BITS.put("play_card", 4L);
            PLAY_TYPE_BITS.put("play_quiz", 8L);
        }

        public static GameConfigItem fromJson(JSONObject json) {
            GameConfigItem item = new GameConfigItem();
            item.readFields(json);
            return item;
        }

        public int playMin;

        public int playMax;

        public int maxTime;

        @Override
        public void readFields(@NonNull JSONObject json) {
            super.readFields(json);
            // optInt returns -1 for a missing or non-numeric key, so callers can tell an absent
            // value from zero.
            playMin = json.optInt("play_min", -1);
            playMax = json.optInt("play_max", -1);
            maxTime = json.optInt("max_time", -1);
        }

        public static GameConfigItem parse(JSONObject source) {
            return GameConfigItem.fromJson(source);
        }

        public int getPlayMin() {
            return playMin;
        }

        public int getPlayMax() {
            return playMax;
        }

        public int getMaxTime() {
            return maxTime;
        }

        public void setPlayMin(int playMin) {
            this.playMin = playMin;
        }

        public void setPlayMax(int playMax) {
            this.playMax = playMax;
        }

        public void setMaxTime(int maxTime) {
            this.maxTime = maxTime;
        }

        @Override
        public Map<String, Long> getPlayTypeBits() {
            return PLAY_TYPE_BITS;
        }
    }
}
