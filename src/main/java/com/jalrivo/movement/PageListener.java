package com.jalrivo.movement;

/**
 * LifecycleTracker's page listener; no line of the sources shows what it does.
 */
public class PageListener implements LifecycleListener {
}
