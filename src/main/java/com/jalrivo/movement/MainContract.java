package com.jalrivo.movement;

/**
 * Actions of the main-screen presenter (none besides the base ones).
 */
public interface MainContract {
}
