package com.jalrivo.movement;

/**
 * LifecycleTracker's session listener; no line of the sources shows what it does.
 */
public class SessionListener implements LifecycleListener {
}
