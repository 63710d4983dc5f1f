/*
 * Robolectric tests that drive fragment navigation on two activities. A click pushes a fragment
 * over the current screen and hides the one beneath, and each back press removes the top fragment
 * and shows the one underneath. Each test runs its activity through full setup and runs the main
 * looper after every action, so posted fragment work is finished before the assertions. Each test
 * destroys its activity at the end, and the shared UserManager user is reset after every test.
 */
package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.example.exerciseui.ExerciseMainActivity;
import com.example.exerciseui.fragment.SportsCheckInFragment;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.R;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.view.activity.AccountWithdrawalActivity;
import com.jalrivo.movement.mvp.view.fragment.AboutUsFragment;
import com.jalrivo.movement.mvp.view.fragment.SettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Fragments that a screen of the app's base activity pushes over itself, and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BaseMvpActivityFragmentsTest {

    @After
    public void forgetUser() {
        // The first test saves a user into the shared UserManager; resetting it here keeps that
        // user from reaching later tests.
        UserManager.getInstance().resetUser();
    }

    static void idle() {
        // Runs the tasks queued on the paused main looper, such as fragment transactions triggered
        // by the clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsAndAboutUsOpenOverTheWithdrawScreenAndBackReturnsStepByStep() {
        UserInfo user = new UserInfo();
        user.userUuid = "uuid-base-mvp";
        // The user is saved before the activity is built, so it is already set when setup()
        // creates the screen.
        UserManager.getInstance().saveUserInfo(user);
        ActivityController<AccountWithdrawalActivity> controller = Robolectric.buildActivity(AccountWithdrawalActivity.class).setup();
        AccountWithdrawalActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();

        activity.findViewById(R.id.iv_setting).performClick();
        idle();
        SettingFragment settings = (SettingFragment) fm.findFragmentByTag("SettingFragment");
        assertTrue(settings.isVisible());
        // The activity's currentFragment follows the topmost pushed fragment.
        assertSame(settings, activity.currentFragment);

        settings.getView().findViewById(R.id.ll_about_us).performClick();
        idle();
        Fragment aboutUs = fm.findFragmentByTag("AboutUsFragment");
        assertTrue(aboutUs instanceof AboutUsFragment);
        assertTrue(aboutUs.isVisible());
        // The about page is pushed over settings, which is hidden but kept added so that back can
        // show it again.
        assertTrue(settings.isHidden());

        activity.onBackPressed();
        idle();
        assertFalse(aboutUs.isAdded());
        assertTrue(settings.isVisible());

        // The second back removes the last pushed fragment. With the back stack empty, the
        // activity stays open instead of finishing.
        activity.onBackPressed();
        idle();
        assertFalse(settings.isAdded());
        assertEquals(0, fm.getBackStackEntryCount());
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void sportCheckInSwitchesOverTheSportsTabAndBackShowsTheTabAgain() {
        ActivityController<ExerciseMainActivity> controller = Robolectric.buildActivity(ExerciseMainActivity.class).setup();
        ExerciseMainActivity activity = controller.get();
        // The looper runs once before the first click, so work posted during setup is finished.
        idle();
        FragmentManager fm = activity.getSupportFragmentManager();

        // The rope skipping item's id comes from libmarketui's resources, not the app's.
        activity.sportsFragment.getView().findViewById(com.example.libmarketui.R.id.item_rope_skipping).performClick();
        idle();
        Fragment checkIn = fm.findFragmentByTag("SportsCheckInFragment");
        assertTrue(checkIn instanceof SportsCheckInFragment);
        assertTrue(checkIn.isVisible());
        assertSame(checkIn, activity.currentFragment);
        assertTrue(activity.sportsFragment.isHidden());

        activity.onBackPressed();
        idle();
        // Back removes the check-in fragment and shows again the sports tab that was hidden under
        // it.
        assertFalse(checkIn.isAdded());
        assertTrue(activity.sportsFragment.isVisible());
        controller.pause().stop().destroy();
    }
}
