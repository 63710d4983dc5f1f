/*
 * Robolectric tests run MainActivity's debris collection page against a BackendServer started for
 * each test, whose URL reaches the app through the ApiClient.BASE_URL_PROPERTY system property.
 * open waits for the config, keeps the user's uuid for backend lookups, enters the page through
 * the idiom tab and waits for its four task rows. Results show up asynchronously, so the tests
 * wait on conditions passed to CoinScreens.await while moving the main looper clock, and
 * drawAndWait treats the expected toast text as the sign that a draw ended. Assertions compare the
 * screen with the state the server stores for the user.
 */
package com.jalrivo.movement.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.R;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.mvp.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

/**
 * Debris collection against the backend stand-in, opened from the idiom tab's entrance: draws win
 * coins or a piece and the progress counts the pieces against the configured limit; the day's
 * privilege card wins a piece once; the video task falls back without an ad; the idiom and
 * turntable tasks count the rounds played and lead to their plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DebrisCollectionFragmentTest {

    BackendServer backend;
    /**
     * Set by open; backend.user(uuid) may only be read after open has run.
     */
    String uuid;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // The URL is known only once the server has started, so the property is set after start.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
    }

    @After
    public void tearDown() {
        CoinScreens.closeAll();
        backend.stop();
        // Clearing the property and resetting the user keep the next test from using a stopped
        // server's URL or this test's user.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        UserManager.getInstance().resetUser();
    }

    void drawAndWait(Runnable tap, String toast) throws InterruptedException {
        // Without the reset, a second draw expecting the same "+50金币" would be satisfied at once
        // by the toast of the first.
        ShadowToast.reset();
        tap.run();
        CoinScreens.await(() -> {
            // Each check moves the clock 200 ms, so delayed main-thread work keeps running while
            // the wait goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return toast.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the page from the idiom tab's entrance, once the first launch's device login brought the config. */
    DebrisCollectionFragment open(MainActivity main) throws InterruptedException {
        CoinScreens.await(() -> AppCache.getConfig().isConfigReady());
        // Read after the config wait, once the first launch's login has set the user.
        uuid = UserManager.getInstance().getUserInfo().getUserUuid();
        main.bottomNavigation.tab2Container.performClick();
        View entrance = main.idiomFragment.rl_entrance;
        // A full press, down then up at (10, 10), is dispatched to the entrance.
        entrance.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        entrance.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // idle(0) lets the fragment transaction commit so the lookup below finds the page.
        idle(0);
        DebrisCollectionFragment debris = (DebrisCollectionFragment) main.getSupportFragmentManager()
                .findFragmentByTag("DebrisCollectionFragment");
        // The page counts as ready only when all four task rows are laid out.
        CoinScreens.await(() -> debris.mRecyclerTimes.getChildCount() == 4);
        return debris;
    }

    /**
     * Joins the row's name and state, e.g. "答成语 0/5 去完成" for row 3.
     */
    static String task(DebrisCollectionFragment debris, int row) {
        View item = debris.mRecyclerTimes.getChildAt(row);
        return ((TextView) item.findViewById(R.id.tv_task_name)).getText() + " "
                + ((TextView) item.findViewById(R.id.tv_task_state)).getText();
    }

    @Test
    public void drawsWinCoinsOrPiecesAndTheProgressCountsThePieces() throws Exception {
        MainActivity activity = CoinScreens.openFromNotification();
        DebrisCollectionFragment debris = open(activity);
        CoinScreens.await(() -> "0/5".equals(debris.mTvProgress.getText().toString()));
        assertEquals(4, debris.taskAdapter.getItemCount());

        // The rules run to the end of the month.
        debris.getView().findViewById(R.id.tv_debris_rule).performClick();
        CoinScreens.await(() -> activity.getSupportFragmentManager().findFragmentByTag("DebrisRuleDialogFragment") != null);
        View rules = activity.getSupportFragmentManager().findFragmentByTag("DebrisRuleDialogFragment").getView();
        // Computed at run time from the current month, so the expected text holds in any month,
        // e.g. a 30-day month gives day 30.
        LocalDate monthEnd = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());
        assertEquals("Collect fragments until " + monthEnd + ".", ((TextView) rules.findViewById(R.id.tv_rule_state_1)).getText().toString());
        rules.findViewById(R.id.tv_goto_finish_task).performClick();

        // The stand-in's every third draw wins a piece, the others 50 coins.
        drawAndWait(() -> debris.mIvCenterTop.performClick(), "+50金币");
        assertEquals(DebrisCollectionFragment.COIN_SLOT, debris.mLotteryView.highlight);
        // Server and app must agree on the 50 coins of the first draw.
        assertEquals(50, backend.user(uuid).coins);
        assertEquals(50, UserManager.getInstance().getCurrentCoin());
        drawAndWait(() -> debris.mIvCenterTop.performClick(), "+50金币");
        drawAndWait(() -> debris.mIvCenterTop.performClick(), "获得1个碎片");
        // The third draw lands on the piece slot and the progress moves from 0/5 to 1/5.
        assertEquals(DebrisCollectionFragment.PIECE_SLOT, debris.mLotteryView.highlight);
        CoinScreens.await(() -> "1/5".equals(debris.mTvProgress.getText().toString()));
        assertEquals(1, debris.mProgressBar.getProgress());

        // The day's privilege card wins a piece, once.
        debris.getView().findViewById(R.id.tv_operator_rule).performClick();
        CoinScreens.await(() -> activity.getSupportFragmentManager().findFragmentByTag("PrivilegeCardFragment") != null);
        PrivilegeCardFragment card = (PrivilegeCardFragment) activity.getSupportFragmentManager().findFragmentByTag("PrivilegeCardFragment");
        assertEquals("100%", card.mTvProbability.getText().toString());
        drawAndWait(() -> card.getView().findViewById(R.id.ivHasCard).performClick(), "获得1个碎片");
        CoinScreens.await(() -> "2/5".equals(debris.mTvProgress.getText().toString()));
        // The server stores the two pieces: one from the draws, one from the card.
        assertEquals(2, backend.user(uuid).debris);
        // A second use of the card the same day is refused with a toast.
        drawAndWait(() -> debris.getView().findViewById(R.id.tv_operator_rule).performClick(), "今天的特权卡已经用过了");

        // The video task has no ad to play: the app says so and no piece comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drawAndWait(() -> debris.mRecyclerTimes.getChildAt(0).performClick(), "No video available now");
        // No watch is counted for the video task.
        assertEquals(0, AppCache.getDebrisWatchTimes());
        assertEquals(2, AppCache.getDebrisTimes());
    }

    /**
     * The idiom task's "去完成" leads to the idiom tab, whose right answer counts; the turntable
     * tasks' leads to the wheel, whose spins count, and a task's piece is given only when claimed.
     */
    @Test
    public void idiomAndTurntableTasksCountTheRoundsPlayedAndPayWhenClaimed() throws Exception {
        MainActivity main = CoinScreens.openFromNotification();
        DebrisCollectionFragment debris = open(main);
        assertEquals("答成语 0/5 去完成", task(debris, 3));

        // The task's button leaves the page and switches the pager to the idiom tab.
        debris.mRecyclerTimes.getChildAt(3).performClick();
        idle(300);
        assertFalse(debris.isAdded());
        assertEquals(1, main.viewPager.getCurrentItem());
        IdiomFragment idiom = main.idiomFragment;
        CoinScreens.await(() -> idiom.question != null);
        int id = idiom.question.getId();
        // The right answer is the character at the blank index; its position in the candidate
        // words is the adapter position clicked, e.g. the fourth word gives position 3.
        String answer = idiom.question.getCharacters().get(idiom.question.getBlankIndex());
        idiom.rvAlternative.findViewHolderForAdapterPosition(idiom.question.getWords().indexOf(answer)).itemView.performClick();
        // The next question id shows the answer was accepted.
        CoinScreens.await(() -> idiom.question.getId() == id + 1);

        // Reopening builds a new page, whose idiom row now reads 1/5.
        DebrisCollectionFragment again = open(main);
        assertEquals("答成语 1/5 去完成", task(again, 3));
        assertEquals("玩转盘 0/3 去完成", task(again, 1));
        again.mRecyclerTimes.getChildAt(1).performClick();
        idle(0);
        TurntableFragment wheel = (TurntableFragment) main.getSupportFragmentManager().findFragmentByTag("TurntableFragment");
        // Spinning waits until the wheel's progress view has its rewards.
        CoinScreens.await(() -> wheel.progressView != null && wheel.progressView.rewards != null);
        for (int i = 0; i < 3; i++) {
            wheel.getView().findViewById(R.id.tv_spin).performClick();
            // Each check moves the clock by the minimum spin time until the wheel reports it
            // stopped.
            CoinScreens.await(() -> {
                idle(TurntableFragment.MIN_SPIN_MILLIS);
                return !wheel.spinning;
            });
        }
        // Two back presses, then idle(0) so the pending transactions finish before the page is
        // reopened.
        main.onBackPressed();
        main.onBackPressed();
        idle(0);

        DebrisCollectionFragment third = open(main);
        assertEquals("玩转盘 3/3 领取", task(third, 1));
        // The same three spins also count 3/5 toward the turntable draw task.
        assertEquals("转盘抽奖 3/5 去完成", task(third, 2));
        // Claiming the full row gives a piece, and the row starts again at 0/3.
        drawAndWait(() -> third.mRecyclerTimes.getChildAt(1).performClick(), "获得1个碎片");
        CoinScreens.await(() -> "1/5".equals(third.mTvProgress.getText().toString()));
        assertEquals("玩转盘 0/3 去完成", task(third, 1));
    }
}
