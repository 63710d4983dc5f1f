package com.jalrivo.movement;

/**
 * Actions of the step count presenter (none besides the base ones).
 */
public interface StepCountContract {
}
