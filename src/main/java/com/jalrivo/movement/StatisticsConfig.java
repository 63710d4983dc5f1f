package com.jalrivo.movement;

import android.content.Context;

import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switches of the statistics and the builder of coded events.
 */
public class StatisticsConfig {
    public static final String TAG = "Statistics";

    /**
     * Debug checks (odd attribute counts throw on the statistics thread) and logging.
     */
    public static boolean debug = false;

    /**
     * Also queues the events for the gio channel.
     */
    public static boolean gioEnabled = true;

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isGioEnabled() {
        return gioEnabled;
    }

    public static class EventFactory {

        /**
         * One event with its attributes; send hands it to the tracker, with the event code when
         * one is given.
         */
        public static class EventBuilder {
            public Context context;
            public String event;
            public JSONObject params = new JSONObject();

            public EventBuilder(Context context, String event) {
                this.context = context;
                this.event = event;
            }

            public EventBuilder put(String key, String value) {
                try {
                    params.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return this;
            }

            public void send() {
                AbstractGrowingIO.getInstance().track(event, params);
            }

            public void send(int eventCode) {
                try {
                    params.put("eventCode", eventCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                send();
            }
        }
    }
}
