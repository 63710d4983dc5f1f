package com.jalrivo.movement;

/**
 * LifecycleTracker's visibility listener; no line of the sources shows what it does.
 */
public class VisibilityListener implements LifecycleListener {
}
