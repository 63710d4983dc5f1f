package com.jalrivo.movement;

/**
 * Actions of the strategy presenter (none besides the base ones).
 */
public interface StrategyContract {
}
