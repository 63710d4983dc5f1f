package com.jalrivo.movement;

/**
 * Actions of the walk history presenter (none besides the base ones).
 */
public interface WalkHistoryContract {
}
