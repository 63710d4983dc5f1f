package com.jalrivo.movement;

/**
 * Posted as the splash opens the main screen.
 */
public class MainPageEvent {
}
