/*
 * Callbacks that the statistics side calls with ad events: open or close state changes and results
 * with JSON data, single events by id, and errors keyed by request id.
 */
package com.jalrivo.movement;

import org.json.JSONObject;

/**
 * Receives the ad events of the statistics side.
 */
public interface AdEventListener {
    void onStateChanged(boolean isOpen, JSONObject jsonObject);

    void onResult(boolean b, JSONObject jsonObject);

    void onAdEvent(boolean isOpen, String adId, String eventId, String eventType, String eventName, String adType, String requestId);

    void onEvent(String adId, String requestId);

    void onError(String requestId, String adType, String errorCode);
}
