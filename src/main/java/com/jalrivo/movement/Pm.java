/*
 * Collects key/value attributes in a static map and sends them with the next event through
 * StatisticsTracker, then empties the map. Both methods lock the class, so an add never lands
 * between a statistic's read and its clear.
 */
package com.jalrivo.movement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics shorthand: key/values gathered by addKeyValue go out with the next statistic(event).
 */
public class Pm {
    /**
     * Keeps insertion order; a repeated key keeps its first position but takes its last value.
     */
    public static final Map<String, String> pending = new LinkedHashMap<>();

    public static synchronized void addKeyValue(String key, String value) {
        pending.put(key, value);
    }

    public static synchronized void statistic(String event) {
        // Flattened as key, value pairs: {a=1, b=2} becomes [a, 1, b, 2].
        List<String> attributes = new ArrayList<>();
        for (Map.Entry<String, String> entry : pending.entrySet()) {
            attributes.add(entry.getKey());
            attributes.add(entry.getValue());
        }
        pending.clear();
        StatisticsTracker.trackEvent(event, attributes.toArray(new String[0]));
    }
}
