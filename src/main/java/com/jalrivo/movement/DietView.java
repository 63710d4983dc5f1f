/*
 * The two list methods are abstract; showFoods and showCompleted default to forwarding to them, so
 * an implementer only writes those two.
 */
package com.jalrivo.movement;

import java.util.List;

/**
 * Today's diet lists. The presenter calls showFoods and showCompleted.
 */
public interface DietView extends BaseView {
    void showDietLists(List<FoodItem> topFoodList, List<FoodItem> bottomFoodList);

    void showUpdateToast();

    default void showFoods(List<FoodItem> topFoodList, List<FoodItem> bottomFoodList) {
        showDietLists(topFoodList, bottomFoodList);
    }

    default void showCompleted() {
        showUpdateToast();
    }
}
