package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.exerciseui.ExerciseMainActivity;
import com.jalrivo.movement.mvp.view.activity.SplashActivity;
import com.jalrivo.movement.mvp.view.fragment.UserAgreementPrivacyFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Shared by the screen tests: the app started from its launcher (the consent given on the first
 * run) up to the exercise main screen, and the screen that a tap starts.
 */
public class Launcher {

    public static ActivityController<ExerciseMainActivity> exerciseMain() {
        // A start from the launcher is a new process: what an earlier one held in memory is gone,
        // the user and the config load again from their stores.
        UserManager.getInstance().loginFailed = false;
        AppCache.userInfo = null;
        AppCache.config = null;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        UserAgreementPrivacyFragment consent = (UserAgreementPrivacyFragment) splash.get()
                .getSupportFragmentManager().findFragmentByTag("userAgreementPrivacyFragment");
        if (consent != null) {
            consent.mCbCheck.performClick();
            idle();
            consent.tvAgreement.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ActivityController<ExerciseMainActivity> main = next(splash.get(), ExerciseMainActivity.class);
        // The finished splash goes as the system would end it.
        splash.pause().stop().destroy();
        return main;
    }

    /** The activity that {@code from} started last, checked to be of {@code type}, started. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
