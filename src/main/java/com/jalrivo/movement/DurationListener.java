package com.jalrivo.movement;

/**
 * LifecycleTracker's duration listener; no line of the sources shows what it does.
 */
public class DurationListener implements LifecycleListener {
}
