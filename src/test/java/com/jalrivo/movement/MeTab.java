package com.jalrivo.movement;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.exerciseui.ExerciseMainActivity;
import com.jalrivo.movement.mvp.view.fragment.MinePageFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Shared by the account tests: the exercise main screen started with its 'me' tab selected.
 */
public class MeTab {

    public static ActivityController<ExerciseMainActivity> open() {
        ActivityController<ExerciseMainActivity> controller = Robolectric.buildActivity(ExerciseMainActivity.class).setup();
        controller.get().bottomNavigation.setCurrentTab(5);
        // The page shows the balance and asks for the packet 100 ms after it becomes visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller;
    }

    public static MinePageFragment mine(ActivityController<ExerciseMainActivity> controller) {
        return (MinePageFragment) controller.get().mainFragment;
    }
}
