/*
 * Walks each red-bag activity the way a user reaches it from MainActivity, and checks the coins
 * shown against what the backend recorded. setUp logs a device in against a fresh BackendServer
 * and opens MainActivity from the notification. Helpers tap walk-page task rows or the floating
 * red bag and take the activity that CoinScreens.next reports as started; resultCoins waits until
 * RedBagResultFragment shows a coin text. Several tests register Watcher on EventBus2 to capture
 * the events the screens post, unregistering it in finally. AppCache marks and an AdRegistry
 * config are set inside tests to choose a branch, and the AdRegistry entry is removed again
 * afterwards.
 */
package com.jalrivo.movement.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrivo.movement.AdRegistry;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.DelayedTaskHelper;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RedBagConfigs;
import com.jalrivo.movement.RedBagEvent;
import com.jalrivo.movement.RedBagOpenedEvent;
import com.jalrivo.movement.RedBagRefreshEvent;
import com.jalrivo.movement.RedBagStore;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.bean.request.LoginDeviceRequest;
import com.jalrivo.movement.mvp.view.dialog.CashResultDialog;
import com.jalrivo.movement.mvp.view.dialog.RetailUserDialog;
import com.jalrivo.movement.mvp.view.fragment.AnswerRedBagFragment;
import com.jalrivo.movement.mvp.view.fragment.OtherRedBagFragment;
import com.jalrivo.movement.mvp.view.fragment.RedBagResultFragment;
import com.jalrivo.movement.mvp.view.fragment.RetailStyleOneFragment;
import com.jalrivo.movement.mvp.view.fragment.ShakeRedEnvelopeFragment;
import com.jalrivo.movement.mvp.view.fragment.SingInRedBagFragment;
import com.jalrivo.movement.widget.AnswerQuestionView;
import com.jalrivo.movement.widget.SuspendRedBagView;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.ThreadMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The red-bag screens, each reached from the coin side as a user reaches it, with the coins granted
 * by the backend stand-in: open the red bag, no ad comes, the result shows the coins, finish leads
 * on.
 */
@RunWith(RobolectricTestRunner.class)
public class RedBagActivitiesTest {

    BackendServer backend;
    /**
     * The uuid of the device user that setUp logs in, used to read that user's state from the
     * backend.
     */
    String uuid;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-red-bag");
        UserManager.getInstance().setUserInfo(ApiClient.getInstance().loginDevice(login).blockingFirst().data);
        uuid = UserManager.getInstance().getUserInfo().getUserUuid();
        // Every test starts from the main screen opened this way; tests that need another tab
        // click it themselves.
        main = CoinScreens.openFromNotification();
    }

    @After
    public void tearDown() {
        CoinScreens.closeAll();
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    MainActivity main;

    /** Taps a row of the walk page's task list and opens the screen it starts. */
    <T extends Activity> T task(int row, Class<T> type) {
        // The tests use row 2 for the new-user red bag, row 3 for the video and row 6 for the
        // shake page.
        main.walkFragment.recyclerTask.findViewHolderForAdapterPosition(row).itemView.performClick();
        return CoinScreens.next(main, type);
    }

    SingInRedBagActivity signInRedBag() throws InterruptedException {
        // The sign-in red bag is reached through task row 2's new-user red bag; openRedBag is
        // given that activity and the class expected to come next.
        return CoinScreens.openRedBag(task(2, NewUserRedBagActivity.class), SingInRedBagActivity.class);
    }

    /** The floating red bag on the walk page, tapped where it is drawn. */
    SurpriseRedBagActivity surprise() {
        SuspendRedBagView view = main.walkFragment.srbView;
        // Draws the view once into an offscreen bitmap of its own size before the touch, which is
        // aimed at the centre of drawRect.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // A single ACTION_DOWN at the centre is enough to start the surprise red bag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                view.drawRect.centerX(), view.drawRect.centerY(), 0));
        return CoinScreens.next(main, SurpriseRedBagActivity.class);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // A 5 s wall-clock limit. Unlike MainActivityTest's waitFor, this idles before each sleep
        // and fails with a message on timeout.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("nothing reached the screen");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches only the activity's top-level fragments, not child fragments; gives the first
        // one of the type, or null when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static void tap(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The coins the result page shows once the server has answered. */
    static String resultCoins(FragmentActivity activity) throws InterruptedException {
        await(() -> fragment(activity, RedBagResultFragment.class) != null
                && fragment(activity, RedBagResultFragment.class).tvCoin.getText().toString().endsWith("金币"));
        return fragment(activity, RedBagResultFragment.class).tvCoin.getText().toString();
    }

    static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, which is what the tests expecting no next screen
        // assert.
        return intent == null ? null : classOf(intent);
    }

    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turns an unknown class name into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void newUserRedBagGrantsTheServersCoinsThenLeadsToTheSignInRedBag() throws Exception {
        NewUserRedBagActivity activity = task(2, NewUserRedBagActivity.class);

        tap(activity.currentFragment, R.id.iv_open);

        // The coins shown and the coins the backend holds are both 2000, so the page shows what
        // the server granted.
        assertEquals("2000金币", resultCoins(activity));
        assertEquals(2000, backend.user(uuid).coins);
        // Waits until the backend's appTasks holds key 80 before finishing.
        await(() -> backend.user(uuid).appTasks.containsKey(80));
        tap(fragment(activity, RedBagResultFragment.class), R.id.tv_finish);
        assertTrue(activity.isFinishing());
        // Finishing leads to the sign-in red bag.
        assertEquals(SingInRedBagActivity.class, next(activity));
    }

    /** Each red bag shows once, so the chain is walked from the new-user red bag. */
    @Test
    public void signInRedBagCountsDownThenGrantsTheServersCoinsAndLeadsToTheWithdrawal() throws Exception {
        SingInRedBagActivity activity = signInRedBag();
        SingInRedBagFragment page = (SingInRedBagFragment) activity.currentFragment;

        // At 1 s the timer reads 1S or 2S and close is hidden; by 3.5 s the timer is gone and
        // close shows.
        idle(1000);
        assertTrue(page.tvTimer.getText().toString().matches("[12]S"));
        assertEquals(View.GONE, page.ivClose.getVisibility());
        idle(2500);
        assertEquals(View.GONE, page.tvTimer.getVisibility());
        assertEquals(View.VISIBLE, page.ivClose.getVisibility());

        tap(page, R.id.iv_open);
        assertEquals("3000金币", resultCoins(activity));
        await(() -> backend.user(uuid).appTasks.containsKey(81));
        tap(fragment(activity, RedBagResultFragment.class), R.id.tv_finish);
        assertEquals(WithdrawCashActivity.class, next(activity));
    }

    @Test
    public void afterAWithdrawalTheSignInRedBagLeadsNowhere() throws Exception {
        AppCache.markWithdrawCash();
        SingInRedBagActivity activity = signInRedBag();

        // With the withdrawal mark set, finishWithCode(0) finishes without starting another
        // screen.
        activity.finishWithCode(0);

        assertTrue(activity.isFinishing());
        assertNull(next(activity));
    }

    @Test
    public void withdrawRedBagSkipsItsResultAndOpensTheAccountWithdrawal() throws Exception {
        WithdrawCashActivity activity = CoinScreens.openRedBag(signInRedBag(), WithdrawCashActivity.class);
        // Reaching the withdraw red bag has set the withdrawal mark in AppCache.
        assertTrue(AppCache.isWithdrawCash());

        tap(activity.currentFragment, R.id.iv_open);

        assertTrue(activity.isFinishing());
        assertNull(fragment(activity, RedBagResultFragment.class));
        assertEquals(AccountWithdrawalActivity.class, next(activity));
    }

    /** Shakes on the shake page until it opens a red envelope of this type. */
    ShakeRedBagActivity shake(String type) {
        // Row 6 opens the shake page as a fragment inside MainActivity, not as a new activity.
        main.walkFragment.recyclerTask.findViewHolderForAdapterPosition(6).itemView.performClick();
        idle(0);
        ShakeRedEnvelopeFragment page = fragment(main, ShakeRedEnvelopeFragment.class);
        // Repeats the shake until a started intent carries the wanted type, dropping intents of
        // any other type; the loop has no bound of its own, and only the asserts inside end it on
        // failure.
        while (true) {
            // performClick returns false when the view has no click listener, so the message
            // prints the switcher's state when the button is off.
            assertTrue("the shake button is off: " + page.mTextSwitcher, page.mShakeReceiveCash.performClick());
            // The front dialog opens the red envelope 2 s after it shows.
            Intent intent = null;
            // Up to 20 rounds of 500 ms of looper time, 10 s in all, checking for a started
            // activity after each round.
            for (int i = 0; i < 20 && intent == null; i++) {
                idle(500);
                intent = shadowOf(main).getNextStartedActivity();
            }
            assertNotNull("no red envelope 10 s after the shake: "
                    + ((TextView) page.mTextSwitcher.getCurrentView()).getText() + ", front dialog "
                    + main.getSupportFragmentManager().findFragmentByTag("BasicRedEnvelopeFront") + ", pending "
                    + DelayedTaskHelper.tasks.values(), intent);
            if (type.equals(intent.getStringExtra("type"))) {
                // The captured intent is started through CoinScreens.start to get the activity.
                return CoinScreens.start(ShakeRedBagActivity.class, intent);
            }
        }
    }

    @Test
    public void shakenCashRedEnvelopeAddsItsCashAndShowsItInsteadOfCoins() {
        ShakeRedBagActivity activity = shake("redEnvelope");

        tap(activity.currentFragment, R.id.iv_open);

        // A cash envelope shows CashResultDialog instead of the result fragment, and RedBagStore's
        // cash total becomes 0.06.
        assertNull(fragment(activity, RedBagResultFragment.class));
        assertTrue(fragment(activity, CashResultDialog.class).getDialog().isShowing());
        assertEquals("0.06", RedBagStore.getInstance().getCashAmount().toString());
    }

    /** Hears the events the red bags post. */
    public static class Watcher {
        /**
         * A plain list is kept because POSTING mode delivers on the thread that posts.
         */
        final List<Object> heard = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onRedBag(RedBagEvent event) {
            heard.add(event);
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onRefresh(RedBagRefreshEvent event) {
            heard.add(event);
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onOpened(RedBagOpenedEvent event) {
            // For opened events only the type is kept, so tests compare the list against raw type
            // values.
            heard.add(event.type);
        }
    }

    @Test
    public void shakenGoldRedEnvelopeShowsTheServersCoinsAndTheLastOneOfTheCampaignEndsIt() throws Exception {
        Watcher watcher = new Watcher();
        EventBus2.getDefault().register(watcher);
        try {
            ShakeRedBagActivity activity = shake("gold");
            tap(activity.currentFragment, R.id.iv_open);
            String coins = resultCoins(activity);
            assertEquals(backend.user(uuid).coins + "金币", coins);

            // Setting the first envelope two days back and the three-day total to one day's shake
            // quota makes finishing post exactly one RedBagEvent, as asserted below.
            AppCache.setFirstRedEnvelope(System.currentTimeMillis() - 2 * RedBagStore.DAY_MILLIS);
            AppCache.setThreeDayTotalRedEnvelopes(RedBagStore.SHAKES_PER_DAY);
            tap(fragment(activity, RedBagResultFragment.class), R.id.tv_finish);

            assertTrue(activity.isFinishing());
            assertEquals(1, watcher.heard.size());
            assertTrue(watcher.heard.get(0) instanceof RedBagEvent);
        } finally {
            EventBus2.getDefault().unregister(watcher);
        }
    }

    @Test
    public void watchVideoShowsItsResultAtOnceAndRefreshesTheRedBags() throws Exception {
        Watcher watcher = new Watcher();
        EventBus2.getDefault().register(watcher);
        try {
            WatchVideoActivity activity = task(3, WatchVideoActivity.class);

            String coins = resultCoins(activity);
            assertEquals(backend.user(uuid).coins + "金币", coins);
            assertTrue(backend.user(uuid).coins > 0);
            // The refresh event is the first one heard, posted before or with the result.
            assertTrue(watcher.heard.get(0) instanceof RedBagRefreshEvent);
        } finally {
            EventBus2.getDefault().unregister(watcher);
        }
    }

    @Test
    public void surpriseRedBagWithAnAutoSwitchCountdownLeavesForItsResultByItself() throws Exception {
        // Registers a countdown config of (true, 5) under key (120, 8192L): at 4.5 s there is no
        // result yet, and after 5.5 s it has shown.
        AdRegistry.getInstance().putConfig(120, 8192L, new RedBagConfigs(new RedBagConfigs.CountdownConfig(true, 5)));
        try {
            SurpriseRedBagActivity activity = surprise();
            idle(4500);
            assertNull(fragment(activity, RedBagResultFragment.class));
            idle(1000);
            String coins = resultCoins(activity);
            assertEquals(backend.user(uuid).coins + "金币", coins);
        } finally {
            // Removed by the same key, so the other tests see no such config.
            AdRegistry.getInstance().configs.remove(AdRegistry.getInstance().buildKey(120, 8192L));
        }
    }

    /** The idiom tab's reward icon opens the idiom red bag. */
    @Test
    public void idiomRewardIconOpensTheIdiomRedBagWithTheServersCoins() throws Exception {
        main.bottomNavigation.tab2Container.performClick();
        main.idiomFragment.ivRewardType.performClick();
        IdiomRedBagActivity activity = CoinScreens.next(main, IdiomRedBagActivity.class);

        tap(activity.currentFragment, R.id.idiom_red_bag_open);

        String coins = resultCoins(activity);
        assertEquals(backend.user(uuid).coins + "金币", coins);
        assertTrue(backend.user(uuid).coins > 0);
    }

    /** The quiz's fifth right answer opens the answer red bag. */
    @Test
    public void onlyTheAnswerRedBagClosesOnBack() {
        main.bottomNavigation.tab3Container.performClick();
        AnswerQuestionView quiz = main.answerFragment.mAqView;
        // Answers each of the first five questions correctly; before each answer nothing has
        // started yet, so only the fifth right answer opens the answer red bag.
        for (int i = 0; i < 5; i++) {
            assertNull(shadowOf(main).peekNextStartedActivity());
            boolean aIsRight = "a".equalsIgnoreCase(quiz.questions.get(i).getCorrect_answer());
            (aIsRight ? quiz.answerAView : quiz.answerBView).performClick();
        }
        AnswerQuestionRedBagActivity answer = CoinScreens.next(main, AnswerQuestionRedBagActivity.class);
        // A surprise red bag is opened on top; back is then sent to both, and only the answer red
        // bag finishes.
        SurpriseRedBagActivity surprise = surprise();
        assertTrue(answer.currentFragment instanceof AnswerRedBagFragment);

        answer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        surprise.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(answer.isFinishing());
        assertFalse(surprise.isFinishing());
    }

    /** Back on the coin side's tabs shows the retail page. */
    @Test
    public void retailPagesLeadToTheExitAd() {
        // Back on the tabs does not leave the app: it starts AnswerQuestionRedBagActivity showing
        // the retail style fragment.
        main.onBackPressed();
        AnswerQuestionRedBagActivity activity = CoinScreens.next(main, AnswerQuestionRedBagActivity.class);
        assertTrue(activity.currentFragment instanceof RetailStyleOneFragment);

        // The retail dialog is shown by hand with empty arguments; its back button starts
        // ExitAppAdActivity.
        RetailUserDialog dialog = new RetailUserDialog();
        dialog.setArguments(new Bundle());
        dialog.show(activity.getSupportFragmentManager(), "retail");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.album_back_btn).performClick();
        assertEquals(ExitAppAdActivity.class, next(activity));

        // Tapping the ad image also starts ExitAppAdActivity, and this activity finishes.
        tap(activity.currentFragment, R.id.iv_ad);
        assertEquals(ExitAppAdActivity.class, next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void suspendedRedBagIsStoredForTheUserAndOpensItsResult() throws Exception {
        Watcher watcher = new Watcher();
        EventBus2.getDefault().register(watcher);
        try {
            SurpriseRedBagActivity activity = surprise();
            OtherRedBagFragment page = OtherRedBagFragment.newInstance(5);
            // commitNow adds the page synchronously, so its views exist before the visibility
            // check and the tap.
            activity.getSupportFragmentManager().beginTransaction().add(android.support.design.R.id.container, page).commitNow();
            assertEquals(View.VISIBLE, page.rlRedbagDialogview2.getVisibility());

            tap(page, R.id.iv_redbag_open2);

            // Opening stores the user's uuid in the suspendredbag MMKV store and posts an opened
            // event whose type is 5.
            assertEquals(uuid, MMKV.mmkvWithID("suspendredbag").decodeString("SuspendRedBag_Key"));
            assertEquals(Arrays.<Object>asList(5), watcher.heard);
            String coins = resultCoins(activity);
            assertEquals(backend.user(uuid).coins + "金币", coins);
        } finally {
            EventBus2.getDefault().unregister(watcher);
        }
    }
}
