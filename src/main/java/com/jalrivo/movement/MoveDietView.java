package com.jalrivo.movement;

import java.util.List;

/**
 * Diet tips page: the not-eaten and eaten foods.
 */
public interface MoveDietView extends BaseView {
    void showFoods(List<DietFood> yin, List<DietFood> shi);

    void showEmpty();
}
