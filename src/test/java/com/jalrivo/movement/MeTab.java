package com.jalrivo.movement;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.exerciseui.ExerciseMainActivity;
import com.jalrivo.movement.mvp.view.fragment.MinePageFragment;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Shared by the account tests: the app started from its launcher and its 'me' tab tapped.
 */
public class MeTab {

    public static ActivityController<ExerciseMainActivity> open() {
        ActivityController<ExerciseMainActivity> controller = Launcher.exerciseMain();
        controller.get().bottomNavigation.tab6Layout.performClick();
        // The page shows the balance and asks for the packet 100 ms after it becomes visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller;
    }

    public static MinePageFragment mine(ActivityController<ExerciseMainActivity> controller) {
        return (MinePageFragment) controller.get().mainFragment;
    }
}
