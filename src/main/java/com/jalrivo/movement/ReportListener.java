/*
 * Receives reporting events keyed by ad id, with or without JSON parameters.
 */
package com.jalrivo.movement;

import org.json.JSONObject;

public  interface ReportListener {
    void onEvent(long adId, String name);
    void onEventWithParams(long adId, String name, JSONObject keyValues);

}
