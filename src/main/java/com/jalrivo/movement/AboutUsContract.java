package com.jalrivo.movement;

/**
 * Actions of the about-us presenter (none besides the base ones).
 */
public interface AboutUsContract {
}
