package com.jalrivo.movement;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The work AccessibilityServiceHelper hands its accessibility events to.
 */
public interface AccessibilityWorker {
    void onEvent(AccessibilityService service, AccessibilityEvent event);

    void release();
}
