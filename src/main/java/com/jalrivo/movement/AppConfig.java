/*
 * Holds a set of numeric, flag and weight settings that parseFrom fills from a JSONObject and the
 * getters then expose. Each value is read with a default, so a missing or unreadable key leaves a
 * fixed fallback rather than an error, and each call to parseFrom overwrites every field. The
 * weights entry is a delimited string that parseWeights breaks into pairs with splitTrimmed and
 * splitItems, turning each pair into a name and a double.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppConfig {

    public static final boolean USE_TEST_SERVER = false;

    /**
     * Each key is decoded once when the class loads and is then used by parseFrom as a JSON field
     * name.
     */
    public static final String KEY_RATIO  = StringDecoder.decode("");
    public static final String KEY_RATE   = StringDecoder.decode("");
    public static final String KEY_LIMIT  = StringDecoder.decode("");
    public static final String KEY_LEVEL  = StringDecoder.decode("");
    public static final String KEY_BIAS   = StringDecoder.decode("");
    public static final String KEY_ENABLED = StringDecoder.decode("");
    public static final String KEY_OFFSET = StringDecoder.decode("");
    public static final String KEY_INDEX = StringDecoder.decode("");
    public static final String KEY_WEIGHTS = StringDecoder.decode("");
    public static final String KEY_MAX_COUNT = StringDecoder.decode("");
    public static final String KEY_PRIORITY = StringDecoder.decode("");
    public static final String KEY_ACTIVE = StringDecoder.decode("");
    public static final String KEY_GROUP = StringDecoder.decode("");
    public static final String KEY_STEP = StringDecoder.decode("");

    public int maxCount;

    public int limit;

    public int offset;

    public int level;

    public int step;

    public double rate;

    public String name;
    /**
     * Starts true and stays true after parseFrom unless the JSON gives an active value other than
     * 1.
     */
    public boolean active = true;

    public int sortOrder;
    public int type;

    public int group;
    public double ratio;

    public boolean enabled;
    public int priority;
    public double bias;
    public int index;
    public Map<String, Double> weights;

    public int getMaxCount() {
        return maxCount;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getLevel() {
        return level;
    }

    public int getStep() {
        return step;
    }

    public double getRate() {
        return rate;
    }

    /**
     * Returns sortOrder; there is no separate version field.
     */
    public int getVersion() {
        return sortOrder;
    }

    public double getRatio() {
        return ratio;
    }

    public int getGroup() {
        return group;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getPriority() {
        return priority;
    }

    public double getBias() {
        return bias;
    }

    public String getName() {
        return name;
    }

    public Map<String, Double> getWeights() {
        return weights;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Splits a single pair at the decoded item separator after trimming the whole string; returns
     * null for empty input.
     */
    public static String[] splitItems(@NonNull String src){
        return splitTrimmed(src,StringDecoder.decode(""));
    }

    public void parseFrom(@NonNull JSONObject json){
        // These three reads use inline decoded keys rather than the KEY_ constants.
        sortOrder = json.optInt(StringDecoder.decode(""),0);
        type = json.optInt(StringDecoder.decode(""), 0);
        name = json.optString(StringDecoder.decode(""),StringDecoder.decode(""));
        // Absent keys fall back to defaults: ratio 5.0, rate 0.6, bias 0.0 and 0 for every int.
        ratio = json.optDouble(KEY_RATIO, 5.0D);
        rate = json.optDouble(KEY_RATE, 0.6D);
        limit = json.optInt(KEY_LIMIT, 0);

        level = json.optInt(KEY_LEVEL, 0);
        bias = json.optDouble(KEY_BIAS, 0.D);
        // Only exactly 1 counts as enabled: 1 gives true, while 0, 2 or a missing key all give
        // false.
        enabled = json.optInt(KEY_ENABLED, 0) == 1;
        offset = json.optInt(KEY_OFFSET, 0);
        index = json.optInt(KEY_INDEX, 0);
        // optString returns an empty string for a missing key, so weights ends up null, not an
        // empty map, when the JSON has no weights entry.
        weights = parseWeights(json.optString(KEY_WEIGHTS));
        maxCount = json.optInt(KEY_MAX_COUNT, 0);
        priority = json.optInt(KEY_PRIORITY, 0);
        // Defaults to 1, so a missing key leaves active true; any other number makes it false.
        active = json.optInt(KEY_ACTIVE, 1) == 1;
        group = json.optInt(KEY_GROUP, 0);
        step = json.optInt(KEY_STEP, 0);
    }

    // Parses delimited key/value pairs; entries that are malformed or not numeric are skipped.
    public final Map<String, Double> parseWeights (String config){
        // Null or empty input returns null, while non-empty input with no valid pairs returns an
        // empty map, so callers must handle both.
        if(TextUtils.isEmpty(config)) return null;
        String[] pairs = splitTrimmed(config,StringDecoder.decode(""));
        Map<String, Double> map = new HashMap<>();
        if(pairs != null){
            double r;
            String[] items;
            for(String item: pairs){
                items = splitItems(item);
                // Only pieces that split into exactly two parts are kept, so a piece with no
                // separator or with extra separators is dropped; a repeated name keeps the last
                // value put.
                if(items != null && items.length == 2){
                    try {
                        r = Double.parseDouble(items[1]);
                    }catch (NumberFormatException e) {
                        continue;
                    }
                    map.put(items[0], r);
                }

            }
        }
        return map;
    }

    /**
     * regex goes to String.split, so trailing empty pieces are dropped and a separator with regex
     * meaning must be escaped.
     */
    public static String[] splitTrimmed (@NonNull String src, @NonNull String regex){
        if(TextUtils.isEmpty(src))
            return null;

        String trimmed = src.trim();
        return trimmed.split(regex);
    }
}
