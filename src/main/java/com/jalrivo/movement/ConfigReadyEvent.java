package com.jalrivo.movement;

/**
 * Posted once the remote config has arrived and been saved.
 */
public class ConfigReadyEvent {
}
