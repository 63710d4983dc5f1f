package com.jalrivo.movement;

/**
 * Sets up the strategies; no line of the sources shows what init does, so it does nothing.
 */
public class StrategyHelper {

    public static void init() {
    }
}
