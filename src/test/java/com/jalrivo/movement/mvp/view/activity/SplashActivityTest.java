/*
 * Robolectric tests drive SplashActivity through its consent dialog and check which activity it
 * starts next. Every activity is built through start, which records its controller so tearDown can
 * end it, and drains the main looper so posted work has run before the test asserts. Clicks go
 * through tap, which also drains the looper. Started intents are read from the shadow queue, and
 * each read consumes one, so a later read sees only what was started after it.
 */
package com.jalrivo.movement.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.exerciseui.ExerciseMainActivity;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.R;
import com.jalrivo.movement.mvp.view.fragment.MinePageFragment;
import com.jalrivo.movement.mvp.view.fragment.UserAgreementPrivacyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start of the app: the consent dialog of the first run, agree (main screen after 3 s with its
 * six tabs), disagree (the app closes), and later runs that go straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Holds the controller of every activity a test built, so tearDown can take each one to
     * destroyed.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click debounce is one static flag per JVM: a click of an earlier test whose
        // re-enabling post never ran would swallow every click here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the target object is null, and setAccessible allows writing the
        // private flag.
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // Without this, activities of a finished test would stay resumed.
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; the tests pass a null
        // intent to launch the splash as from the launcher.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // A dialog shown with DialogFragment.show is committed asynchronously, so it is only found
        // after the looper is drained.
        idle();
        return controller.get();
    }

    static void idle() {
        // idle runs only tasks already due; delayed tasks such as the three-second start need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        // The listener runs synchronously inside performClick; draining afterwards runs whatever
        // it posted.
        idle();
    }

    static UserAgreementPrivacyFragment consentDialog(SplashActivity splash) {
        // Gives null once the dialog has been dismissed, which the agree test checks.
        return (UserAgreementPrivacyFragment) splash.getSupportFragmentManager()
                .findFragmentByTag("userAgreementPrivacyFragment");
    }

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null means nothing was started since the last read.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheConsentDialogWhoseLinksOpenTheTwoPages() {
        SplashActivity splash = start(SplashActivity.class, null);
        UserAgreementPrivacyFragment dialog = consentDialog(splash);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(dialog.isCancelable());
        assertNull(nextStarted(splash));

        tap(dialog.tvUserAgreement);
        // The link's intent is fed into a real build of the target page, so the test checks the
        // URL that page loads and not only the class name.
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        UserPrivacyActivity agreementPage = start(UserPrivacyActivity.class, agreement);
        assertEquals("file:///android_asset/user_agreement.html",
                shadowOf((WebView) agreementPage.findViewById(R.id.webView)).getLastLoadedUrl());

        tap(dialog.tvPrivacy);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        SecurityPrivacyActivity privacyPage = start(SecurityPrivacyActivity.class, privacy);
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((WebView) privacyPage.findViewById(R.id.wv_view)).getLastLoadedUrl());
        assertEquals(privacyPage.getString(R.string.main_menu_security_privacy),
                ((TextView) privacyPage.findViewById(R.id.tv_nav_title)).getText().toString());
        // Opening both pages leaves the dialog showing.
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void agreeNeedsTheCheckedBoxThenOpensTheMainScreenAfterThreeSecondsWithItsSixTabs() {
        SplashActivity splash = start(SplashActivity.class, null);
        UserAgreementPrivacyFragment dialog = consentDialog(splash);
        // With the box unchecked, agreeing stores no consent and keeps the dialog.
        tap(dialog.tvAgreement);
        assertFalse(AppCache.isPrivacyAgreed());
        assertTrue(dialog.getDialog().isShowing());

        tap(dialog.mCbCheck);
        tap(dialog.tvAgreement);
        assertTrue(AppCache.isPrivacyAgreed());
        assertNull(consentDialog(splash));
        // The dialog is gone at once, but the main screen is not started yet.
        assertNull(nextStarted(splash));
        // Moving the clock 3 s runs the delayed start, which idle alone would not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ExerciseMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ExerciseMainActivity main = start(ExerciseMainActivity.class, next);
        Fragment[] tabs = {main.sportsFragment, main.recordFragment, main.recipeFragment,
                main.crazyBmiFragment, main.moreFunctionFragment, main.mainFragment};
        assertTrue(main.mainFragment instanceof MinePageFragment);
        View[] buttons = {main.bottomNavigation.tab1Layout, main.bottomNavigation.tab2Layout,
                main.bottomNavigation.tab3Layout, main.bottomNavigation.tab4Layout,
                main.bottomNavigation.tab5Layout, main.bottomNavigation.tab6Layout};
        // Goes from the last tab to the first: for index i the fragment must already be added with
        // a view, and tapping button i must select page i, e.g. i = 5 checks mainFragment, taps
        // tab6Layout and expects item 5.
        for (int i = 5; i >= 0; i--) {
            assertTrue("tab " + i, tabs[i].isAdded() && tabs[i].getView() != null);
            tap(buttons[i]);
            assertEquals(i, main.viewPager.getCurrentItem());
        }
    }

    @Test
    public void disagreeClosesTheAppAndStoresNoConsent() {
        SplashActivity splash = start(SplashActivity.class, null);
        tap(consentDialog(splash).tvDisAgreement);
        assertTrue(splash.isFinishing());
        assertFalse(AppCache.isPrivacyAgreed());
        // Moving the clock past the three seconds shows no delayed start is left pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted(splash));
    }

    @Test
    public void aRunAfterAgreeingGoesStraightToTheMainScreen() {
        SplashActivity first = start(SplashActivity.class, null);
        tap(consentDialog(first).mCbCheck);
        tap(consentDialog(first).tvAgreement);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ExerciseMainActivity.class.getName(), nextStarted(first));

        // Within this test the second splash reads the consent stored by the first one.
        SplashActivity later = start(SplashActivity.class, null);
        assertNull(consentDialog(later));
        // Here the main screen is started without moving the clock.
        assertEquals(ExerciseMainActivity.class.getName(), nextStarted(later));
        assertTrue(later.isFinishing());
    }
}
