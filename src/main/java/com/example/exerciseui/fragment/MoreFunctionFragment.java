/*
 * initViews sends six tool entries to one handler, initListeners, which picks the target by view
 * id. The four light entries open OpenLightActivity with a mode number, and the other two start
 * activities with plain intents. The fragment has no presenters and loads no data.
 */
package com.example.exerciseui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.exerciseui.activity.OpenLightActivity;
import com.example.libmarketui.MoveMainActivity;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalrivo.movement.mvp.view.activity.LittleTigerCountingStepsActivity;

import java.util.List;

/**
 * Tool list: the light screen in each of its modes (0 flash, 1 police lamp, 2 screen light,
 * 3 warning light), the step counter (steps, BMI, diet, diary) and the health screen (weight,
 * water and diet, health tips).
 */
public class MoreFunctionFragment extends BaseMvpFragment {

    public static MoreFunctionFragment newInstance() {
        Bundle args = new Bundle();
        MoreFunctionFragment fragment = new MoreFunctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_function;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        // Every entry routes to initListeners. A new entry needs a line here and a branch there,
        // or tapping it does nothing.
        view.findViewById(R.id.tv_flash).setOnClickListener(this::initListeners);
        view.findViewById(R.id.tv_police_lamp).setOnClickListener(this::initListeners);
        view.findViewById(R.id.tv_screen_light).setOnClickListener(this::initListeners);
        view.findViewById(R.id.tv_warning_light).setOnClickListener(this::initListeners);
        view.findViewById(R.id.tv_step_counter).setOnClickListener(this::initListeners);
        view.findViewById(R.id.tv_health).setOnClickListener(this::initListeners);
    }

    @Override
    public void initListeners(View view) {
        // An id with no matching branch falls through, and the tap does nothing.
        int id = view.getId();
        if (id == R.id.tv_flash) {
            OpenLightActivity.startActivity(getContext(), 0);
        } else if (id == R.id.tv_police_lamp) {
            OpenLightActivity.startActivity(getContext(), 1);
        } else if (id == R.id.tv_screen_light) {
            OpenLightActivity.startActivity(getContext(), 2);
        } else if (id == R.id.tv_warning_light) {
            OpenLightActivity.startActivity(getContext(), 3);
        } else if (id == R.id.tv_step_counter) {
            // These two entries start their activities from the fragment with intents that carry
            // no extras.
            startActivity(new Intent(getContext(), LittleTigerCountingStepsActivity.class));
        } else if (id == R.id.tv_health) {
            startActivity(new Intent(getContext(), MoveMainActivity.class));
        }
    }
}
