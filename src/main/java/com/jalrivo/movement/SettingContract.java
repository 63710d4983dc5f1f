package com.jalrivo.movement;

/**
 * Actions of the settings presenter (none besides the base ones).
 */
public interface SettingContract {
}
