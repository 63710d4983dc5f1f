/*
 * Presenter for the recipe screen that keeps no state of its own: getRecipes returns whatever list
 * the repository singleton's queryRecipes produces, and the base class fixes the view type.
 */
package com.example.exerciseui.presenter;

import android.content.Context;

import com.jalrivo.movement.RecipeContract;
import com.jalrivo.movement.RecipeRepository;
import com.jalrivo.movement.RecipeView;
import com.example.exerciseui.bean.RecipeBean;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class RecipePresenter extends BasePresenter<RecipeView> implements RecipeContract {
    public RecipePresenter(Context context) {
        super(context);
    }

    @Override
    public List<RecipeBean> getRecipes() {
        return RecipeRepository.getInstance().queryRecipes();
    }
}
