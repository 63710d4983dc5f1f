/*
 * Builds ad dialogs and loaders on a resumed AppCompat activity and drives the paused main looper
 * by hand, so their timers, frames and failed requests run without real waiting. A shared listener
 * writes each canDismiss and ad event into a string log. The dialog tests compare that log to
 * check that closing went through the listener with the expected dialog id. The registry's configs
 * are cleared after each test, because the gift test puts one into that shared singleton. The
 * screen tests start the exercise main screen or the exit screen, then check what those screens
 * start, finish or post on the event bus.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.example.exerciseui.ExerciseMainActivity;
import com.facecm.xy.bean.GiftDialogAdBean;
import com.facecm.xy.bean.WatchVideoDialogBean;
import com.jalrivo.movement.mvp.view.activity.ExitAppAdActivity;
import com.jalrivo.movement.mvp.view.activity.SplashSwitchAdActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's ad layer over the ad stand-ins, which fill no ad: the coin and countdown dialogs show
 * their own parts and close; a gift dialog whose ad fails closes with a toast; the loaders run
 * their fall-back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    /**
     * Shared by the listener and the loader's task. JUnit makes a new test instance for each test,
     * so the log starts empty every time.
     */
    final List<String> events = new ArrayList<>();

    final InAppAdDialog.DialogListener listener = new InAppAdDialog.DialogListener() {
        @Override
        public boolean canDismiss(int dialogId) {
            events.add("canDismiss " + dialogId);
            // The answer is false for every id; the tests check only that the dialog asked before
            // closing.
            return false;
        }

        @Override
        public void onAdEvent(int step, int dialogId, int coin, boolean finish) {
            events.add("adEvent " + dialogId + " " + coin + " " + finish);
        }
    };

    Activity activity() {
        // setup() takes the activity through create, start and resume, so dialogs are shown over a
        // visible activity.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    void idle(long millis) {
        // Moves the main looper's clock forward by the given time and runs every task due by then,
        // so posted delays fire at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @After
    public void tearDown() {
        AdRegistry.getInstance().configs.clear();
    }

    @Test
    public void coinResultDialogCountsItsCoinsAndClosesThroughItsListener() {
        InAppAdDialog dialog = new CoinResultDialogBuilder(activity(), 107)
                .obtainCoin(50)
                .displayIncentiveVideo(false)
                .setTags("coinResultBottom", "checkin")
                .setListener(listener)
                .build();
        dialog.show();
        idle(1000);
        assertTrue(dialog.isShowing());
        TextView coins = dialog.findViewById(R.id.float_add_coin_layout_cois);
        assertEquals("+50 coins", coins.getText().toString());

        // A second builder with id 110 and 80 coins is applied to the open dialog through update,
        // so the same TextView must now read +80. The later log entry shows that the dialog took
        // id 110 instead of 107.
        new CoinResultDialogBuilder(dialog.getActivity(), 110).setCoinAmount(80).update(dialog).show();
        idle(1000);
        assertEquals("+80 coins", coins.getText().toString());

        // The listener answers false, yet the dialog still closes after asking canDismiss once.
        dialog.findViewById(R.id.float_add_coin_layout_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[canDismiss 110]", events.toString());
    }

    @Test
    public void countdownDialogCountsUpToTheSecondsLeftAndReceiveCloses() {
        WatchVideoDialogBean bean = new WatchVideoDialogBean();
        bean.sceneName = "watchVideo";
        bean.remainingSeconds = 25;
        bean.totalSeconds = 30;
        InAppAdDialog dialog = new SceneAdDialog(activity(), bean, 9);
        dialog.setListener(listener);
        // The pulse repeats for as long as the dialog shows, so the looper never idles: run its frames
        // one at a time, each moving the clock by a screen's frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        dialog.show();
        // Loops on simulated uptime rather than idling. Each runOneTask runs one queued task and
        // each frame moves the clock 16 ms, so about 1000 ms take some 60 frames.
        long end = SystemClock.uptimeMillis() + 1000;
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // With 25 of 30 seconds left, the count-up stops at 25 once a second has passed.
        assertEquals("25", ((TextView) dialog.findViewById(R.id.tvTime)).getText().toString());

        dialog.findViewById(R.id.receive_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[canDismiss 9]", events.toString());
    }

    @Test
    public void giftDialogWhoseAdFailsClosesWithAToast() {
        GiftAdBean config = new GiftAdBean();
        config.config = new GiftAdBean.GiftRateConfig();
        config.config.enabled = true;
        config.config.placementId = "gift-1";
        // The entry is keyed by scene 3 and ad 7, matching the bean's sceneId and adId, so the
        // dialog finds an enabled gift config with a placement to request.
        AdRegistry.getInstance().putConfig(3, 7L, config);
        GiftDialogAdBean bean = new GiftDialogAdBean();
        bean.sceneId = 3;
        bean.adId = 7L;
        bean.sceneName = "gift";
        InAppAdDialog dialog = new SceneAdDialog(activity(), bean, 4);
        dialog.setListener(listener);

        dialog.show();
        // Within 100 ms the failed request has come back and the dialog has closed.
        idle(100);
        assertFalse(dialog.isShowing());
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals("[canDismiss 4]", events.toString());
    }

    /** A screen that hears its ad loader. */
    static class Screen implements BaseView, AdListener {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onAdFailed(String message) {
            heard.add("failed");
        }

        @Override
        public void onAdLoad(String adId) {
            heard.add("loaded");
        }
    }

    @Test
    public void loaderRunsItsTaskWhenNoAdShows() {
        Activity activity = activity();
        AdLoader loader = new AdLoader(activity, 131072L, "getCashad", "getCashad", null, null);
        Screen screen = new Screen();
        loader.attachView(screen);
        DelayedTask task = new DelayedTask(1) {
            @Override
            public void run() {
                events.add("task");
            }
        };

        // show returns false and leaves the task alone, while showAd also returns false but runs
        // the task as its fall-back; the log tells the two apart.
        assertFalse(loader.show(activity, task));
        assertTrue(events.isEmpty());
        assertFalse(loader.showAd(activity, task));
        assertEquals("[task]", events.toString());

        // loadAd reports the failure to the attached screen through onAdFailed, and the loader
        // still reports not ready afterwards.
        loader.loadAd(activity, task);
        assertEquals("[failed]", screen.heard.toString());
        assertFalse(loader.isReady(activity));
    }

    /** The switch splash shows when the app comes back from the background, not at its start. */
    @Test
    public void switchAdScreenWithoutAnAdClosesAfterThreeSeconds() {
        ActivityController<ExerciseMainActivity> main = Launcher.exerciseMain();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // Stopping and then restarting the same controller sends the app to the background and
        // brings it back, and that makes the main screen start the switch splash.
        main.pause().stop();
        main.restart().resume();
        SplashSwitchAdActivity screen = Launcher.next(main.get(), SplashSwitchAdActivity.class).get();
        // An empty ad container means no ad view was placed.
        assertEquals(0, screen.getAdContainerView().getChildCount());
        // At 2900 ms the screen is still open; another 200 ms (3100 ms in all) passes the
        // three-second limit and it finishes.
        idle(2900);
        assertFalse(screen.isFinishing());
        idle(200);
        assertTrue(screen.isFinishing());
    }

    /** Hears the exit event. */
    public static class ExitWatcher {
        final List<Boolean> exits = new ArrayList<>();

        /**
         * POSTING delivers on the thread that posts, so the event is recorded before setup()
         * returns and the assertion can read it at once.
         */
        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onAction(ActionEvent event) {
            exits.add(event.closePage);
        }
    }

    @Test
    public void exitScreenWithoutAnAdClosesAndExitsTheApp() {
        ExitWatcher watcher = new ExitWatcher();
        EventBus2.getDefault().register(watcher);
        try {
            ExitAppAdActivity exit = Robolectric.buildActivity(ExitAppAdActivity.class).setup().get();
            assertTrue(exit.isFinishing());
            assertEquals("[true]", watcher.exits.toString());
            // The exit timer exists even though the screen finished without showing an ad.
            assertNotNull(exit.exitTimer);
        } finally {
            // Unregistering in finally keeps the watcher off the shared bus even when an assertion
            // fails.
            EventBus2.getDefault().unregister(watcher);
        }
    }
}
