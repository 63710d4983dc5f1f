package com.jalrivo.movement;

/**
 * What a task runs with: its sync settings.
 */
public class TaskContext {
    public SyncSettings syncSettings;
}
