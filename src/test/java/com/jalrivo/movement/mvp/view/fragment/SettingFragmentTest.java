/*
 * Drives the settings screen and its step-counter twin SetUpFragment through Robolectric against a
 * local BackendServer. Each test signs a user in, opens the screen from a host activity, clicks
 * rows and checks the fragments, started activities, toasts, calendar inserts and backend state
 * that follow. setUp publishes the server URL through a system property and registers a one-row
 * calendar cursor. tearDown stops the server and resets the user and the stored reminder date. The
 * static helpers click and deny both drain the main looper afterwards, so posted work has run
 * before any assertion reads a toast or a fragment.
 */
package com.jalrivo.movement.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.example.exerciseui.ExerciseMainActivity;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.CalendarUtil;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.MeTab;
import com.jalrivo.movement.R;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.view.activity.LittleTigerCountingStepsActivity;
import com.jalrivo.movement.mvp.view.activity.LittleTigerCountingStepsActivityTest;
import com.jalrivo.movement.mvp.view.activity.SecurityPrivacyActivity;
import com.jalrivo.movement.mvp.view.activity.UserPrivacyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * J11: the settings page opened from the 'me' tab, and its twin SetUpFragment opened from the step counter.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Started fresh in each setUp and stopped in tearDown; the logout tests read the user's
     * server-side state from it.
     */
    BackendServer backend;
    /**
     * The signed-in user; its uuid is how the logout tests find the account on the backend.
     */
    UserInfo user;

    @Before
    public void setUp() throws Exception {
        // The server must run and its URL be published before signIn, since ApiClient reads the
        // address from BASE_URL_PROPERTY.
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        user = CoinScreens.signIn("wx-settings");
        // A device calendar for the sign-in reminder to write into.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Uri.parse(CalendarUtil.CALENDARS_URI), new BaseCursor() {
            // The cursor claims one row, and moveToFirst succeeds, so the calendar lookup finds
            // exactly one calendar.
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                // Every column name maps to index 0 and every int read returns 3, so any column
                // asked for yields 3; the first test checks that the event carries CALENDAR_ID
                // "3".
                return 0;
            }

            @Override
            public int getInt(int column) {
                return 3;
            }

            // A no-op close lets the code under test close the cursor without error.
            @Override
            public void close() {
            }
        });
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clearing the property keeps later tests from reaching the stopped server through a
        // leftover URL.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        UserManager.getInstance().resetUser();
        // The first test stores today's date here when the reminder is set, so it is emptied for
        // the next test.
        AppCache.setSignRemindTime("");
    }

    /**
     * Runs every task queued on the paused main looper, so click handlers' posted work and
     * fragment transactions have finished.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view with that id inside root, then drains the looper; an id missing from root
     * makes findViewById return null and the click throw.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Answers the activity's latest permission request with PERMISSION_DENIED for each permission
     * asked; two permissions asked gives {DENIED, DENIED}. It needs a request to have been made,
     * and it drains the looper so the denial toast is shown.
     */
    static void deny(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
    }

    /**
     * Returns the column from the first insert whose uri equals CalendarUtil.EVENTS_URI, or null
     * when no event was inserted; getAsString turns a stored number into text, which is why the
     * calendar id is compared with "3".
     */
    static String eventValue(String column) {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        for (ShadowContentResolver.InsertStatement insert : resolver.getInsertStatements()) {
            if (insert.getUri().toString().equals(CalendarUtil.EVENTS_URI)) {
                return insert.getContentValues().getAsString(column);
            }
        }
        return null;
    }

    /**
     * One settings screen is walked row by row; each step's assertion reads the latest toast or
     * next started activity, so the order of the steps matters.
     */
    @Test
    public void settingsRowsOpenTheirScreensClearTheCacheAndSetTheReminder() throws Exception {
        ActivityController<ExerciseMainActivity> controller = MeTab.open();
        ExerciseMainActivity main = controller.get();
        FragmentManager fm = main.getSupportFragmentManager();
        MeTab.mine(controller).mRlSetting.performClick();
        idle();
        // The same root view is reused for every row below, including after returning from the
        // about page.
        View root = fm.findFragmentByTag("SettingFragment").getView();
        assertTrue(root.findViewById(R.id.ll_log_out).isEnabled());

        click(root, R.id.ll_about_us);
        assertTrue(fm.findFragmentByTag("AboutUsFragment").isVisible());
        assertEquals("1.0.1", ((AboutUsFragment) fm.findFragmentByTag("AboutUsFragment")).versionText.getText().toString());
        // Back pops AboutUsFragment so the settings rows are clickable again.
        main.onBackPressed();
        idle();
        click(root, R.id.rl_user_privacy);
        // getNextStartedActivity consumes the intent it returns, so the next check sees only the
        // security page's start.
        assertEquals(UserPrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(root, R.id.rl_security_privacy);
        assertEquals(SecurityPrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Writes 2048 bytes into the cache directory so there is something to clear; afterwards
        // the size label must read "0B".
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "image.cache"))) {
            out.write(new byte[2048]);
        }
        click(root, R.id.rl_clear_cache);
        ((CacheDialogFragment) fm.findFragmentByTag("cacheDialogFragment")).tvPositive.performClick();
        idle();
        assertEquals("清除完毕", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", ((android.widget.TextView) root.findViewById(R.id.tv_cache_size)).getText().toString());

        click(root, R.id.rl_check_update);
        // The update check asks for storage permission; denying it shows the toast asserted below.
        deny(main);
        assertEquals("不添加读写权限，不能进行更新", ShadowToast.getTextOfLatestToast());

        // With calendar permissions granted beforehand, the reminder click writes the event
        // straight away and the reminder icon is hidden.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        click(root, R.id.iv_check_sing_remind);
        assertEquals("签到提醒已开启！", ShadowToast.getTextOfLatestToast());
        assertEquals("【悦走路】签到啦，一大波金币在等你拿~", eventValue(CalendarContract.Events.TITLE));
        assertEquals("3", eventValue(CalendarContract.Events.CALENDAR_ID));
        assertEquals(DateUtils.formatNow("yyyy-MM-dd"), AppCache.getSignRemindTime());
        assertEquals(View.GONE, root.findViewById(R.id.iv_check_sing_remind).getVisibility());
        // Tears the activity down in lifecycle order.
        controller.pause().stop().destroy();
    }

    @Test
    public void logoutAsksFirstThenSignsOutOnTheBackendAndClosesSettings() throws Exception {
        ActivityController<ExerciseMainActivity> controller = MeTab.open();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        MinePageFragment mine = MeTab.mine(controller);
        mine.mRlSetting.performClick();
        idle();
        click(fm.findFragmentByTag("SettingFragment").getView(), R.id.ll_log_out);
        // Cancel is tried first; the cancelled dialog is no longer added, so the confirm step
        // below looks the tag up again after a fresh click.
        DialogFragment confirm = (DialogFragment) fm.findFragmentByTag("outLoginDialogFragment");
        click(confirm.getView(), R.id.tv_cancel);
        assertFalse(confirm.isAdded());
        assertTrue(UserManager.getInstance().isLoggedIn());

        click(fm.findFragmentByTag("SettingFragment").getView(), R.id.ll_log_out);
        click(fm.findFragmentByTag("outLoginDialogFragment").getView(), R.id.tv_positive);
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Confirming logout removes SettingFragment, so the lookup returns null and the mine page
        // shows the login text.
        assertEquals(null, fm.findFragmentByTag("SettingFragment"));
        assertEquals(mine.getString(R.string.flash_login), mine.mTvToLogin.getText().toString());
        // The server-side logout completes asynchronously, so await polls until the backend's user
        // reads as logged out.
        CoinScreens.await(() -> !backend.user(user.getUserUuid()).loggedIn);
        controller.pause().stop().destroy();
    }

    /**
     * The twin uses other ids (iv_check_in_remind, rl_logout), and here the permission is denied
     * before granting, so its denial toast is checked too.
     */
    @Test
    public void setUpTwinClearsTheCacheSetsTheReminderAndLogsOut() throws Exception {
        ActivityController<LittleTigerCountingStepsActivity> controller = LittleTigerCountingStepsActivityTest.open();
        controller.get().sportFragment.mSetUp.performClick();
        idle();
        SetUpFragment setUp = (SetUpFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SetUpFragment");
        View root = setUp.getView();

        click(root, R.id.rl_clear_cache);
        ((CacheDialogFragment) setUp.getFragmentManager().findFragmentByTag("cacheDialogFragment")).tvPositive.performClick();
        idle();
        assertEquals("清除完毕", ShadowToast.getTextOfLatestToast());

        click(root, R.id.iv_check_in_remind);
        deny(controller.get());
        // Denied calendar access leaves no reminder and shows this toast.
        assertEquals("签到提醒需要开启日历读写权限！", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        click(root, R.id.iv_check_in_remind);
        // The twin writes an event whose title differs from the settings screen's.
        assertEquals("【走走有宝软件】签到啦，一大波金币在等你拿~", eventValue(CalendarContract.Events.TITLE));

        // Logout here confirms straight away; signed-out state is checked locally and then awaited
        // on the backend.
        click(root, R.id.rl_logout);
        click(setUp.getFragmentManager().findFragmentByTag("outLoginDialogFragment").getView(), R.id.tv_positive);
        assertFalse(UserManager.getInstance().isLoggedIn());
        CoinScreens.await(() -> !backend.user(user.getUserUuid()).loggedIn);
        controller.pause().stop().destroy();
    }
}
