package com.jalrivo.movement;

/**
 * Holds the one listener for accessibility events; no line of the sources hands it an event.
 */
public class AccessibilityEventDispatcher {
    public static AccessibilityEventDispatcher instance;

    public AccessibilityEventListener listener;

    public static synchronized AccessibilityEventDispatcher getInstance() {
        if (instance == null) {
            instance = new AccessibilityEventDispatcher();
        }
        return instance;
    }

    public void setListener(AccessibilityEventListener listener) {
        this.listener = listener;
    }
}
