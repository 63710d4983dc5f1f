package com.jalrivo.movement;

import com.example.exerciseui.bean.RecipeBean;
import java.util.List;

/**
 * Supplies the recipe list.
 */
public interface RecipeContract {
    List<RecipeBean> getRecipes();
}
