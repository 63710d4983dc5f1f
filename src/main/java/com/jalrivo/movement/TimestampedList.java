/*
 * Mutable bean pairing a list of NamedId entries with a millisecond timestamp.
 */
package com.jalrivo.movement;

import java.util.ArrayList;
import java.util.List;

public class TimestampedList {
    public long timestamp;
    public List<NamedId> items;

    /**
     * Stamps the current wall-clock time and an empty mutable list; the bare constructor instead
     * leaves items null and the timestamp zero.
     */
    public static TimestampedList create() {
        TimestampedList t = new TimestampedList();
        t.setTimestamp(System.currentTimeMillis());
        t.setItems(new ArrayList<>());
        return t;
    }

    public List<NamedId> getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setItems(List<NamedId> items) {
        this.items = items;
    }
}
