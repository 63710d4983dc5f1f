/*
 * createPresenters makes a RecipePresenter, and loadData fills the list adapter with
 * presenter.getRecipes(). Each row shows a title and an image, and a tap passes that row's
 * RecipeBean to FoodOperationManualActivity. loadData uses both the adapter built in initViews and
 * the presenter, so both must exist before it runs.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalrivo.movement.BaseListAdapter;
import com.jalrivo.movement.BaseViewHolder;
import com.jalrivo.movement.RecipeView;
import com.example.exerciseui.activity.FoodOperationManualActivity;
import com.example.exerciseui.bean.RecipeBean;
import com.example.exerciseui.presenter.RecipePresenter;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

/**
 * Recipe list. A tap on a recipe opens its ingredients and practice.
 */
public class RecipeFragment extends BaseMvpFragment implements RecipeView {

    public RecyclerView recipeList;
    public BaseListAdapter<RecipeBean, BaseViewHolder> adapter;

    /**
     * Kept in a field as well as in the presenters list, so loadData can ask it for the recipes.
     */
    public RecipePresenter presenter;

    public static RecipeFragment newInstance() {
        Bundle args = new Bundle();
        RecipeFragment fragment = new RecipeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // Assigning inside add makes the field and the list hold the same presenter instance.
        presenters.add(presenter = new RecipePresenter(getContext()));
    }

    @Override
    public void loadData() {
        // The base class's loading runs first, then the recipes from the presenter are handed to
        // the adapter.
        super.loadData();
        adapter.setNewData(presenter.getRecipes());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recipe;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        recipeList = view.findViewById(R.id.rv_recipe);
        recipeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binds each row: the title text, and the image set from the resource id held in the bean.
        adapter = new BaseListAdapter<RecipeBean, BaseViewHolder>(R.layout.item_recipe) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, RecipeBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                ImageView imageView = helper.getView(R.id.iv_img);
                imageView.setImageResource(item.getImageResId());
            }
        };
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter listAdapter, View v, int position) {
                // The bean at the tapped position in the adapter's data is the one passed on to
                // the manual screen.
                FoodOperationManualActivity.startActivity(getActivity(), adapter.getItem(position));
            }
        });
        recipeList.setAdapter(adapter);
    }

    @Override
    public void initListeners(View view) {

    }
}
