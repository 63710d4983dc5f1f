package com.jalrivo.movement;

/**
 * Loads today's diet and marks a food as eaten or not.
 */
public interface HealthyDietContract {
    void loadTodayDiet();
    void updateFoodStatus(FoodItem itemBean, boolean isCompleted);
}
