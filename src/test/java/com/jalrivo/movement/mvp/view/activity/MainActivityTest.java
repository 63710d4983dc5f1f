/*
 * Exercises MainActivity and its tabs under Robolectric against a BackendServer started for each
 * test. setUp logs a device in through ApiClient directly and stores that user. It also clears the
 * QuestionRepository and CoinRecordManager singletons and a static WalkPageFragment flag, and
 * forces Butterknife's debounce flag back on, so every test starts from the same process state.
 * tearDown unregisters the bus listener, drains the looper, closes the screens and clears the
 * singletons again. Tests open the screen through CoinScreens.openFromNotification, drive it with
 * clicks, and wait with waitFor, which alternates short sleeps with main-looper idling until a
 * condition holds or about five seconds pass.
 */
package com.jalrivo.movement.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.ConfigApi;
import com.jalrivo.movement.ConfigSwitch;
import com.jalrivo.movement.DateChangedEvent;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.HomePressedEvent;
import com.jalrivo.movement.QuestionRepository;
import com.jalrivo.movement.R;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.db.QuestionBean;
import com.jalrivo.movement.bean.request.LoginDeviceRequest;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.view.fragment.AnswerQuestionFragment;
import com.jalrivo.movement.mvp.view.fragment.IdiomFragment;
import com.jalrivo.movement.mvp.view.fragment.WalkPageFragment;
import com.components.NetworkChangeReceiver;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The coin side's main screen against the backend stand-in, opened as a user opens it: the step
 * notification and the tabs, the walk page's bubbles, the idiom game, the quiz, the step target, the
 * guide and the receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    BackendServer backend;
    /**
     * The device user logged in by setUp; walkPageShowsStepsAndBubblesAndCollectsCoins replaces it
     * with the user the screen logs in itself.
     */
    UserInfo user;
    Application app;
    MainActivity main;
    /**
     * Filled by onEvent once a test registers this object on EventBus2; being copy-on-write, it
     * can be streamed while other threads still add to it.
     */
    public final List<Object> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        app = RuntimeEnvironment.getApplication();
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-1");
        // blockingFirst waits for the device login to finish, so the user is known before any
        // screen opens.
        user = ApiClient.getInstance().loginDevice(login).blockingFirst().data;
        UserManager.getInstance().setUserInfo(user);
        QuestionRepository.INSTANCE = null;
        CoinRecordManager.instance = null;
        // The flag is static, so a true left behind by an earlier test would carry into this one.
        WalkPageFragment.newRewardShowing = false;
        // Butterknife re-enables its debounced clicks through the main looper; a test that ended
        // before that ran leaves them off for the whole JVM.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The field is static, so null stands in for the instance argument.
        clicks.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        EventBus2.getDefault().unregister(this);
        // Pending main-looper work runs while the screens are still open, before
        // CoinScreens.closeAll tears them down.
        idle();
        CoinScreens.closeAll();
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        // These hold sessions or contexts of this test's app.
        QuestionRepository.INSTANCE = null;
        CoinRecordManager.instance = null;
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    void start() {
        main = CoinScreens.openFromNotification();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep followed by an idle, about 5 s of wall time: the real
        // sleep lets background replies arrive, and the idle runs the UI updates they queue.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String notifiedSteps() {
        return notified(R.id.step_count_today);
    }

    static String notified(int id) {
        Notification notification = CoinScreens.notification();
        // The notification's RemoteViews are inflated into a throwaway FrameLayout, so the text at
        // an id can be read like any view's.
        View content = notification.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        return text(content.findViewById(id));
    }

    static void tapTask(WalkPageFragment walk, int row) {
        // Only works for rows that are laid out: findViewHolderForAdapterPosition gives null for a
        // row that is not, and this line would then throw.
        walk.recyclerTask.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /**
     * J16: the exercise screen shows today's steps in the notification; its tap opens the four tabs;
     * the walk page keeps the count current; its wheel and card rows come back through the extras.
     */
    @Test
    public void stepNotificationOpensTheMainScreenWhoseExtrasRoute() throws Exception {
        // Fixes the step count the screens are given before the notification is built, so it reads
        // 1234.
        CoinScreens.steps = 1234;
        // Records 12345 coins from sign-in, which the notification's money line turns into the ¥
        // 1.23 asserted below.
        CoinRecordManager.getInstance(app).addCoinRecord(CoinRecordFromWhere.FROM_SIGN.name, 12345);
        start();
        assertEquals("1234", notifiedSteps());
        assertEquals("¥ 1.23", notified(R.id.step_count_today_money));
        // The notification's intent carries extra_from set to 1.
        assertEquals(1, main.getIntent().getIntExtra("extra_from", 0));
        assertEquals(4, main.pagerAdapter.getCount());
        main.bottomNavigation.tab3Container.performClick();
        // The third tab's container selects page index 2, which holds the quiz fragment.
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTrue(main.pagerAdapter.getItem(2) instanceof AnswerQuestionFragment);

        // Back on the walk page, it reads the steps again and the notification follows.
        CoinScreens.steps = 1500;
        Thread.sleep(250);
        main.bottomNavigation.tab1Container.performClick();
        idle();
        assertEquals("1500", text(main.walkFragment.tvTodaySteps));
        assertEquals("1500", notifiedSteps());

        // Row 5 routes to the card list: after delivery the fragment is present and the gotoCard
        // extra is gone from the intent.
        tapTask(main.walkFragment, 5);
        CoinScreens.deliverToMain(main);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ScrapCardListFragment"));
        assertFalse(main.getIntent().hasExtra("gotoCard"));
        // Back pops the card list, so the walk page's rows can be tapped again for the wheel.
        main.onBackPressed();
        idle();

        tapTask(main.walkFragment, 4);
        CoinScreens.deliverToMain(main);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("TurntableFragment"));
        assertFalse(main.getIntent().hasExtra("gotoWheel"));
        // That resume returned before registering the home watcher: the pause must not throw.
        CoinScreens.main.pause();
        CoinScreens.main.resume();
    }

    /**
     * J17: a new user's first open (the device login answers while the page shows): steps, bubbles
     * with countdowns and no error, the new-user reward once, a bubble's coins.
     */
    @Test
    public void walkPageShowsStepsAndBubblesAndCollectsCoins() throws Exception {
        // With the user cleared and ANDROID_ID set, the opened screen runs its own device login
        // with that id, which the backend then records.
        UserManager.getInstance().resetUser();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        start();
        WalkPageFragment walk = main.walkFragment;
        // The third bubble's label switching to its collect text shows that both the login and the
        // bubble list have arrived.
        waitFor(() -> "领取".equals(text(walk.tvRedbagText2)));
        // No toast at all means the page showed no error while the login was still in flight.
        assertNull(ShadowToast.getTextOfLatestToast());
        user = UserManager.getInstance().getUserInfo();
        assertEquals("a1b2c3d4", backend.user(user.getUserUuid()).deviceCode);
        assertEquals("2500", text(walk.tvTodaySteps));
        assertEquals("领取", text(walk.tvRedbagText1));
        // The third bubble shows an hh:mm:ss countdown instead of its label, and the fourth is
        // hidden.
        assertTrue(text(walk.tvRedbagText3).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.INVISIBLE, walk.rlRedbagView4.getVisibility());
        assertNotNull(walk.getChildFragmentManager().findFragmentByTag("newRewardFragment"));
        // Showing the new-user reward clears AppCache's flag, so it shows only once.
        assertFalse(AppCache.isNewReward());

        walk.rlRedbagView1.performClick();
        // Collecting the first bubble adds 20 coins on the server and in UserManager, and its
        // label turns into a countdown.
        waitFor(() -> "+20".equals(text(walk.tvCoinDialogValue)));
        assertEquals(20, backend.user(user.getUserUuid()).coins);
        assertEquals(20, UserManager.getInstance().getCurrentCoin());
        assertTrue(text(walk.tvRedbagText1).matches("\\d\\d:\\d\\d:\\d\\d"));
        // A bubble already taken is refused by the server.
        walk.collectBubble(walk.bubbleAt(1));
        walk.collectBubble(walk.bubbleAt(1));
        waitFor(() -> "气泡不存在".equals(ShadowToast.getTextOfLatestToast()) && walk.bubbles.isEmpty());
        assertEquals(40, backend.user(user.getUserUuid()).coins);
    }

    /** J18: a wrong word clears the blank, the right one earns coins and the next idiom follows. */
    @Test
    public void idiomRightAnswerEarnsCoinsAndWrongOneClearsTheBlank() throws Exception {
        start();
        main.bottomNavigation.tab2Container.performClick();
        IdiomFragment idiom = main.idiomFragment;
        // The idiom question loads asynchronously once the tab opens.
        waitFor(() -> idiom.question != null);
        int id = idiom.question.getId();
        // The right word is the idiom's character at the blank index. The wrong pick is index 0,
        // or index 1 when 0 is the right one.
        String answer = idiom.question.getCharacters().get(idiom.question.getBlankIndex());
        List<String> words = idiom.question.getWords();
        int right = words.indexOf(answer);
        int wrong = right == 0 ? 1 : 0;

        idiom.rvAlternative.findViewHolderForAdapterPosition(wrong).itemView.performClick();
        waitFor(() -> "回答错误".equals(ShadowToast.getTextOfLatestToast()));
        // answered staying false shows that the wrong pick did not lock the question.
        assertFalse(idiom.questionAdapter.answered);

        idiom.rvAlternative.findViewHolderForAdapterPosition(right).itemView.performClick();
        // The next question has the id just after this one's.
        waitFor(() -> idiom.question.getId() == id + 1);
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
        // The device user starts with no coins, so the server total equals one idiom reward.
        assertEquals(BackendServer.IDIOM_COINS, backend.user(user.getUserUuid()).coins);
        assertEquals(String.valueOf(BackendServer.IDIOM_COINS), text(idiom.tvCoinNumber));

        // The rules link adds a child fragment tagged rules.
        idiom.tvRules.performClick();
        idle();
        assertNotNull(idiom.getChildFragmentManager().findFragmentByTag("rules"));
    }

    /**
     * "Show the answer" plays a video first: with none to play the app says so and the blank stays;
     * with the reward switch on, no video is needed and the right word is picked.
     */
    @Test
    public void showTheAnswerPicksTheRightWordAfterTheVideo() throws Exception {
        start();
        main.bottomNavigation.tab2Container.performClick();
        IdiomFragment idiom = main.idiomFragment;
        waitFor(() -> idiom.question != null);
        int id = idiom.question.getId();

        idiom.tvRightAnswer.performClick();
        // With no video to play, the tap only toasts, and the question stays open.
        waitFor(() -> "No video available now".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(idiom.questionAdapter.answered);

        // The switch is static; resetting it in finally keeps it off for the other tests even when
        // an assertion fails.
        ConfigSwitch.enabled = true;
        try {
            // Runs anything queued by the first attempt before the second tap.
            idle();
            idiom.tvRightAnswer.performClick();
            waitFor(() -> idiom.question.getId() == id + 1);
            assertEquals(BackendServer.IDIOM_COINS, backend.user(user.getUserUuid()).coins);
        } finally {
            ConfigSwitch.enabled = false;
        }
    }

    /** J19: the quiz from the shipped bank counts right answers n/5 and toasts them. */
    @Test
    public void answerTabCountsRightAnswers() throws Exception {
        start();
        main.bottomNavigation.tab3Container.performClick();
        AnswerQuestionFragment answer = main.answerFragment;
        waitFor(() -> answer.mAqView.questions != null);
        // The shipped bank yields 6 questions, while the counter counts toward 5.
        assertEquals(6, answer.mAqView.questions.size());
        assertEquals("0/5", text(answer.mTvAnswerCount));

        QuestionBean question = answer.mAqView.questions.get(0);
        assertEquals(question.getQuestion(), text(answer.mAqView.questionView));
        // Taps whichever view holds the right answer. The second question below taps the wrong one
        // on purpose, so the count stays 1/5 while the stored index still moves to 2.
        boolean aIsRight = "a".equalsIgnoreCase(question.getCorrect_answer());
        (aIsRight ? answer.mAqView.answerAView : answer.mAqView.answerBView).performClick();
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
        assertEquals("1/5", text(answer.mTvAnswerCount));

        question = answer.mAqView.questions.get(1);
        aIsRight = "a".equalsIgnoreCase(question.getCorrect_answer());
        (aIsRight ? answer.mAqView.answerBView : answer.mAqView.answerAView).performClick();
        assertEquals("1/5", text(answer.mTvAnswerCount));
        assertEquals(2, AppCache.getAnswerQuestionIndex());
    }

    /** Closing the new-user reward leads to the bubble guide; its tap collects a bubble, then "?" leads to the money tab. */
    @Test
    public void bubbleGuideCollectsTheFirstBubbleThenLeadsToTheMoneyTab() throws Exception {
        CoinScreens.steps = 1500;
        start();
        WalkPageFragment walk = main.walkFragment;
        // At 1500 steps exactly one bubble is expected.
        waitFor(() -> walk.bubbles.size() == 1);
        // Closing the new-user reward brings up the bubble guide, which shows the bubble count.
        walk.getChildFragmentManager().findFragmentByTag("newRewardFragment").getView().findViewById(R.id.img_close).performClick();
        idle();
        assertEquals(View.VISIBLE, main.bubbleGuideLayout.getVisibility());
        assertEquals("1", text(main.bubbleCountText));

        main.findViewById(R.id.tv_bubble_tip).performClick();
        // The guide's tip collects the bubble: the server reaches 20 coins and the bubble list
        // empties, after which the guide hides.
        waitFor(() -> backend.user(user.getUserUuid()).coins == 20 && walk.bubbles.isEmpty());
        assertEquals(View.GONE, main.bubbleGuideLayout.getVisibility());

        // The event is called directly with true, which switches the guide to its "?" state. Its
        // tip then opens the money guide, whose button selects page 1.
        main.guideBubbleEvent(new com.jalrivo.movement.GuideBubbleEvent(true));
        assertEquals("?", text(main.bubbleCountText));
        main.findViewById(R.id.tv_bubble_tip).performClick();
        assertEquals(View.VISIBLE, main.moneyGuideLayout.getVisibility());
        main.findViewById(R.id.tv_goto_money_tab).performClick();
        assertEquals(View.GONE, main.moneyGuideLayout.getVisibility());
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    /** The home key, the connectivity and the date change reach the app through MainActivity's receivers. */
    @Test
    public void receiversFollowHomeKeyConnectivityAndDate() throws Exception {
        start();
        EventBus2.getDefault().register(this);

        // Only the homekey reason yields a HomePressedEvent; the recentapps broadcast, sent first,
        // must be ignored.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        assertEquals(1, events.stream().filter(e -> e instanceof HomePressedEvent).count());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the connectivity broadcast read as offline; restoring the
        // saved network makes the next broadcast read as online.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(NetworkChangeReceiver.networkAvailable);
        shadowOf(cm).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(NetworkChangeReceiver.networkAvailable);

        // The date-change event is not posted at once: it appears only after the looper has
        // advanced 2 seconds.
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        idle();
        assertFalse(events.stream().anyMatch(e -> e instanceof DateChangedEvent));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(events.stream().anyMatch(e -> e instanceof DateChangedEvent));
    }
}
