package com.jalrivo.movement;

/**
 * Posted when a red bag of the given type has been opened.
 */
public class RedBagOpenedEvent {
    public final int type;

    public RedBagOpenedEvent(int type) {
        this.type = type;
    }
}
