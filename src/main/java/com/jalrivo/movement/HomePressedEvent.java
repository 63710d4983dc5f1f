package com.jalrivo.movement;

/**
 * Posted when the home key is pressed.
 */
public class HomePressedEvent {
}
