/*
 * Fans ad events out to a registered set of listeners through one lazily created, process-wide
 * instance. Each callback loops over the current listeners and calls the same method on each with
 * the same arguments. An exception thrown by one listener propagates and skips the listeners after
 * it.
 */
package com.jalrivo.movement;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class EventBroadcaster implements AdEventListener {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object, so
     * only one instance is created even under concurrent first calls.
     */
    public static volatile EventBroadcaster instance;

    /**
     * Copy-on-write iteration walks a snapshot, so listeners may be added or removed during a
     * dispatch; adding the same listener twice keeps one copy.
     */
    public final CopyOnWriteArraySet<AdEventListener> listeners = new CopyOnWriteArraySet<>();

    public static EventBroadcaster getInstance() {
        if (instance == null) {
            synchronized (EventBroadcaster.class) {
                if (instance == null) {
                    instance = new EventBroadcaster();
                }
            }
        }
        return instance;
    }


    @Override
    public void onStateChanged(boolean isOpen, JSONObject jsonObject) {
        for (AdEventListener listener : listeners) {
            listener.onStateChanged(isOpen, jsonObject);
        }
    }

    @Override
    public void onResult(boolean b, JSONObject jsonObject) {
        for (AdEventListener listener : listeners) {
            listener.onResult(b, jsonObject);
        }
    }

    @Override
    public void onAdEvent(boolean isOpen, String adId, String eventId, String eventType, String eventName, String adType, String requestId) {
        for (AdEventListener listener : listeners) {
            listener.onAdEvent(isOpen, adId, eventId, eventType, eventName, adType, requestId);
        }
    }

    @Override
    public void onEvent(String adId, String requestId) {
        for (AdEventListener listener : listeners) {
            listener.onEvent(adId, requestId);
        }
    }

    @Override
    public void onError(String requestId, String adType, String errorCode) {
        for (AdEventListener listener : listeners) {
            listener.onError(requestId, adType, errorCode);
        }
    }
}
