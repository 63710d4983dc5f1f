package com.jalrivo.movement;

/**
 * Asks the red-bag screen to close and go back home.
 */
public class HomeJumpEvent {
}
