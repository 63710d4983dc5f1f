package com.jalrivo.movement;

/**
 * The calories burnt in one timed run or brisk walk.
 */
public class CalorieEvent {
    public final boolean run;
    public final int calories;

    public CalorieEvent(boolean run, int calories) {
        this.run = run;
        this.calories = calories;
    }

    public boolean isRun() {
        return run;
    }

    public int getCalories() {
        return calories;
    }
}
