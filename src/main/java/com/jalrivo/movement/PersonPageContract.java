package com.jalrivo.movement;

/**
 * Actions of the person-page presenter (none besides the base ones).
 */
public interface PersonPageContract {
}
