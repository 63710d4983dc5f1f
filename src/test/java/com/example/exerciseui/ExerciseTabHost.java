package com.example.exerciseui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.example.libmarketui.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A plain host for one exercise tab: the exercise screen's layout, with the tab added over it on
 * the app's base activity (so switchFragment works from the tab).
 */
public class ExerciseTabHost extends BaseMvpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_main;
    }

    public static ActivityController<ExerciseTabHost> host(BaseMvpFragment tab) {
        ActivityController<ExerciseTabHost> controller = Robolectric.buildActivity(ExerciseTabHost.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
