// Stand-in for the maker SDK's scene statistics: builds the ad event's parameters and logs the event instead of uploading it.
package com.money.common.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SceneStatistics {

    public static final String KEY_SCENE = "scene";
    public static final String KEY_COINS = "coins";
    public static final String EVENT_POPUP_SHOW = "popup_show";
    public static final String EVENT_POPUP_CLICK = "popup_click";
    public static final String EVENT_WEAK_NET_POPUP_SHOW = "weak_net_popup_show";

    /** Parameters of one ad event; plain fields so that Gson can carry it in an intent extra. */
    public static class AdStatisticBuilder {
        public String serviceAdScene;
        public String serviceFunEntry;
        public Map<String, String> params = new HashMap<>();

        public AdStatisticBuilder() {
        }

        /** A copy of the given builder (an empty one for null), to add to without touching the original. */
        public static AdStatisticBuilder newInstance(AdStatisticBuilder source) {
            AdStatisticBuilder copy = new AdStatisticBuilder();
            if (source != null) {
                copy.serviceAdScene = source.serviceAdScene;
                copy.serviceFunEntry = source.serviceFunEntry;
                copy.params.putAll(source.params);
            }
            return copy;
        }

        public static AdStatisticBuilder newInstance(String statisticName, String sceneName, String entryName,
                                                     String positionName) {
            return new AdStatisticBuilder()
                    .addKeyValue("statistic_name", statisticName)
                    .addKeyValue(KEY_SCENE, sceneName)
                    .addKeyValue("entry", entryName)
                    .addKeyValue("position", positionName);
        }

        public AdStatisticBuilder addSdkName(String sdkName) {
            return addKeyValue("sdk_name", sdkName);
        }

        public AdStatisticBuilder addUnitId(String unitId) {
            return addKeyValue("unit_id", unitId);
        }

        public AdStatisticBuilder addFail(String reason) {
            return addKeyValue("fail", reason);
        }

        public AdStatisticBuilder setSpShowCount(String countKey) {
            return addKeyValue("sp_show_count", countKey);
        }

        public AdStatisticBuilder addKeyValue(String key, String value) {
            params.put(key, value);
            return this;
        }

        public AdStatisticBuilder addKeyValues(Map<String, String> values) {
            if (values != null) {
                params.putAll(values);
            }
            return this;
        }

        public void statistic(String event) {
            Log.d("SceneStatistics", event + " " + params);
        }
    }
}
