package com.jalrivo.movement;

/**
 * Posted when a red bag has been received.
 */
public class RedBagEvent {
}
