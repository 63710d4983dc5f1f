package com.jalrivo.movement;

/**
 * Actions of the scratch card list presenter (none besides the base ones).
 */
public interface ScrapCardListContract {
}
