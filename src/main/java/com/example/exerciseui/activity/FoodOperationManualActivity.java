/*
 * Shows one recipe (title, image, ingredients and method) taken from a Parcelable RecipeBean
 * extra, with a back icon that closes the screen. startActivity stores the bean under the same key
 * that initView reads it from.
 */
package com.example.exerciseui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.bean.RecipeBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class FoodOperationManualActivity extends BaseMvpActivity {

    public ImageView imageView;
    public TextView ingredientsView;
    public TextView practiceView;
    public TextView titleView;

    public static void startActivity(Context context, RecipeBean recipeBean) {
        Intent intent = new Intent(context, FoodOperationManualActivity.class);
        // The key must match the one read in initView, or the screen shows an empty title.
        intent.putExtra("info_extra_key_food", recipeBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_food_operation_manual;
    }

    @Override
    public void addPresenters(List<BasePresenter> list) {

    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .init();
    }

    @Override
    public void initView() {
        imageView = (ImageView) findViewById(R.id.iv_img);
        ingredientsView = (TextView) findViewById(R.id.tv_ingredients);
        practiceView = (TextView) findViewById(R.id.tv_practice);
        titleView = (TextView) findViewById(R.id.tv_title);
        // The title is cleared before the extra is read, so a missing bean leaves it blank rather
        // than showing any text from the layout.
        titleView.setText("");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        RecipeBean recipeBean = getIntent().getParcelableExtra("info_extra_key_food");
        // The bean is null when the activity is launched without the extra. The other views then
        // keep what the layout gives them.
        if (recipeBean != null) {
            titleView.setText(recipeBean.getTitle());
            // getImageResId is used as a drawable resource id, not a URL or file.
            imageView.setImageResource(recipeBean.getImageResId());
            ingredientsView.setText(recipeBean.getIngredients());
            practiceView.setText(recipeBean.getPractice());
        }
    }
}
