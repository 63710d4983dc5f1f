package com.jalrivo.movement;

import java.util.List;

/**
 * Diet tips page: the drinks and the foods.
 */
public interface MoveDietView extends BaseView {
    void showFoods(List<DietFood> drinks, List<DietFood> foods);

    void showEmpty();
}
