/*
 * Forwards an ad event and its attributes to StatisticsTracker unchanged.
 */
package com.jalrivo.movement;

public class EventReporter {
    public static void report(String event, String[] attributes) {
        StatisticsTracker.trackAdEvent(event, attributes);
    }
}
