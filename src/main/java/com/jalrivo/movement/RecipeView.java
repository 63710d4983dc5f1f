package com.jalrivo.movement;

/**
 * View of the recipe page.
 */
public interface RecipeView extends BaseView {
}
