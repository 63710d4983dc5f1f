package com.jalrivo.movement;

import org.json.JSONObject;

public class OaidUtils {
    /**
     * The id of an oaid object such as {"id": "..."}; null when there is none.
     */
    public static String extractId(JSONObject oaid) {
        if (oaid == null) {
            return null;
        }
        return oaid.optString("id", null);
    }
}
