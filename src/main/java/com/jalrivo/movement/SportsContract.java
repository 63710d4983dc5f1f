package com.jalrivo.movement;

/**
 * Starts the sports data load and stores a check-in's values.
 */
public interface SportsContract {
    void start();
    void setValues(int stepCount, int mode, int firstValue, int secondValue);
}
