/*
 * Process-wide buffer, created lazily under the class lock, that holds channel events in arrival
 * order and the last environment object; every instance method locks the instance.
 */
package com.jalrivo.movement;

import java.util.ArrayList;
import java.util.List;

/**
 * Events waiting for a channel (gio), the latest MAX_SIZE of them, and the latest app environment
 * they go out with.
 */
public class EventQueue {
    public static final int MAX_SIZE = 500;
    public static EventQueue instance;

    public final List<Entry> entries = new ArrayList<>();
    public Object environment;

    public static synchronized EventQueue getInstance() {
        if (instance == null) {
            instance = new EventQueue();
        }
        return instance;
    }

    public synchronized void enqueue(String channel, String[] values) {
        // At MAX_SIZE the oldest entry is dropped first. The 501st event therefore leaves 500
        // entries, starting from the second one.
        if (entries.size() >= MAX_SIZE) {
            entries.remove(0);
        }
        entries.add(new Entry(channel, values));
    }

    /**
     * Replaces the stored environment rather than queueing it.
     */
    public synchronized void enqueue(Object environment) {
        this.environment = environment;
    }

    public static class Entry {
        public final String channel;
        public final String[] values;

        public Entry(String channel, String[] values) {
            this.channel = channel;
            this.values = values;
        }
    }
}
