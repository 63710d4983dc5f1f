package com.jalrivo.movement;

/**
 * Posted when the cash of a red envelope has been received.
 */
public class CashReceiveEvent {
}
