package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.jalrivo.movement.bean.request.WxLoginRequest;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.view.activity.BaseRedBagActivity;
import com.jalrivo.movement.mvp.view.activity.MainActivity;
import com.jalrivo.movement.mvp.view.fragment.RedBagResultFragment;
import com.today.step.lib.TodayStepService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared by the coin screen tests: the way in as a user takes it (the launcher, the consent, the
 * step notification that the exercise screen shows and its tap), a WeChat user signed in on the
 * backend stand-in, and waiting for the backend's answer to reach the screen.
 */
public class CoinScreens {

    /** Today's steps as the step service counts them. */
    public static int steps = 2500;
    public static final List<ActivityController<?>> started = new ArrayList<>();
    public static ActivityController<MainActivity> main;

    /**
     * Starts the app from its launcher as a new user does, agrees to the terms and taps the step
     * notification that the exercise screen then shows: the coin side opens on its walk page.
     */
    public static MainActivity openFromNotification() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                new StepServiceBinder.StepServiceStub() {
                    @Override
                    public int getCurrentStep() {
                        return steps;
                    }
                });
        // The notifier keeps the context of the app it was made in.
        StepCountNotifier.instance = null;
        started.add(Launcher.exerciseMain());
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(notification().contentIntent).getSavedIntent()).setup();
        started.add(main);
        idle();
        return main.get();
    }

    public static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(StepCountNotifier.NOTIFICATION_ID);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the screen that the activity asked for, which must be of this type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Hands the coin side the intent that was sent to it: it comes to the front with it. */
    public static void deliverToMain(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        main.pause();
        main.newIntent(intent);
        main.resume();
        idle();
    }

    /** Opens a red bag, waits for the coins on its result and finishes it: the next screen opens. */
    public static <T extends Activity> T openRedBag(BaseRedBagActivity activity, Class<T> next) throws InterruptedException {
        activity.currentFragment.getView().findViewById(R.id.iv_open).performClick();
        await(() -> result(activity) != null && result(activity).tvCoin.getText().toString().endsWith("金币"));
        result(activity).getView().findViewById(R.id.tv_finish).performClick();
        idle();
        return next(activity, next);
    }

    static RedBagResultFragment result(BaseRedBagActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RedBagResultFragment) {
                return (RedBagResultFragment) fragment;
            }
        }
        return null;
    }

    /** Closes every screen these tests started, so none stays on the event bus. */
    public static void closeAll() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        main = null;
        steps = 2500;
        StepCountNotifier.instance = null;
    }

    /**
     * Signs the WeChat account of this code in on the backend and keeps it as the app's user.
     */
    public static UserInfo signIn(String code) {
        WxLoginRequest request = new WxLoginRequest();
        request.setCode(code);
        request.setDeviceCode("device-" + code);
        UserInfo user = ApiClient.getInstance().loginWx(request).blockingFirst().data;
        UserManager.getInstance().saveUserInfo(user);
        return user;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("the backend's answer did not reach the screen");
            }
            Thread.sleep(10);
        }
    }
}
