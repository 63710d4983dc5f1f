package com.jalrivo.movement;

/**
 * Actions of the red bag coin presenter (none besides the base ones).
 */
public interface RedBagCoinContract {
}
