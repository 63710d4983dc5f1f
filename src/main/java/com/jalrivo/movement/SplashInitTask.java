package com.jalrivo.movement;

/**
 * The splash screen's start-up work; no line of the sources shows what it does.
 */
public class SplashInitTask {
}
