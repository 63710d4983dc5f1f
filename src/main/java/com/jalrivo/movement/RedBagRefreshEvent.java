package com.jalrivo.movement;

/**
 * Asks the red-bag lists to reload.
 */
public class RedBagRefreshEvent {
}
