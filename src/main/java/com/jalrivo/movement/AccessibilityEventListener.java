package com.jalrivo.movement;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * Receives the accessibility events of a service.
 */
public interface AccessibilityEventListener {
    void onAccessibilityEvent(AccessibilityService service, AccessibilityEvent event);
}
