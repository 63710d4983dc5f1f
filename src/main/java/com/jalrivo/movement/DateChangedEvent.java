package com.jalrivo.movement;

/**
 * Posted after the date has changed.
 */
public class DateChangedEvent {
}
