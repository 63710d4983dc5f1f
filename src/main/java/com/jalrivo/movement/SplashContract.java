package com.jalrivo.movement;

/**
 * Actions of the splash presenter (none besides the base ones).
 */
public interface SplashContract {
}
