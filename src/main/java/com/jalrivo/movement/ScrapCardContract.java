package com.jalrivo.movement;

/**
 * Actions of the scratch card presenter (none besides the base ones).
 */
public interface ScrapCardContract {
}
