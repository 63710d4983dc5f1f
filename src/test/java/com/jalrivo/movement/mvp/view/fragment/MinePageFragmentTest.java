/*
 * Exercises the 'me' tab of ExerciseMainActivity against a local BackendServer. setUp logs in by
 * device code, gives that user 12000 coins on the server and stores the user fetched after that,
 * while each test opens the tab itself through openMeTab, so it can change the user or config
 * first. The idle and await helpers drain the main looper; await polls up to 500 times at 10 ms
 * before it asserts. The tests cover the balance and withdraw grid, the rows that need a login,
 * the step-target picker, the limited-time packet paid through a rewarded video, and the
 * notification prompt.
 */
package com.jalrivo.movement.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.example.exerciseui.ExerciseMainActivity;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.DensityUtils;
import com.jalrivo.movement.ConfigApi;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.MeTab;
import com.jalrivo.movement.Placeholder;
import com.jalrivo.movement.R;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.bean.request.LoginDeviceRequest;
import com.jalrivo.movement.bean.request.QueryConfigRequest;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.view.activity.LoginActivity;
import com.jalrivo.movement.widget.PickerScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * J7: the 'me' tab of the exercise main screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePageFragmentTest {

    BackendServer backend;
    ActivityController<ExerciseMainActivity> controller;
    ExerciseMainActivity main;
    MinePageFragment mine;
    UserInfo user;

    @Before
    public void setUp() throws Exception {
        // Cleared so the tab's coin records start empty instead of being kept from an earlier
        // test.
        CoinRecordManager.instance = null;
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-mine");
        // The first device login creates the user and gives its uuid; the second fetches the user
        // again so the stored info carries the 12000 coins set in between.
        String uuid = ApiClient.getInstance().loginDevice(login).blockingFirst().data.getUserUuid();
        backend.user(uuid).coins = 12000;
        user = ApiClient.getInstance().loginDevice(login).blockingFirst().data;
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void tearDown() {
        // controller is set only in openMeTab, so tearDown relies on every test having opened the
        // tab.
        controller.pause().stop().destroy();
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        UserManager.getInstance().resetUser();
    }

    /**
     * Advances the looper clock by millis and runs what comes due; idle(0) runs only what is
     * already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sleeping between checks lets background replies arrive, and draining the looper runs what
     * they post; after 500 tries of 10 ms, about five seconds, it fails if done is still false.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    void openMeTab() throws InterruptedException {
        controller = MeTab.open();
        main = controller.get();
        mine = MeTab.mine(controller);
        // The tab is ready once the withdraw grid has items and the limited packet has started.
        await(() -> mine.moneyAdapter.getItemCount() > 0 && mine.isLimitPacketStarted);
        idle(0);
    }

    View gridItem(int position) {
        RecyclerView grid = mine.mRvGetMoneyValue;
        // The grid is measured 1080 px wide with unbounded height and laid out, because an
        // unlaid-out RecyclerView has no holder to return for the position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void meTabShowsTheBalanceTheGridAndOpensEachRow() throws Exception {
        openMeTab();
        // 12000 coins are shown as ¥ 1.2, at 10000 coins per yuan.
        assertEquals("12000", mine.tvValueMyGold.getText().toString());
        assertEquals("¥ 1.2", mine.tvValueMoney.getText().toString());
        // The new-user tier stays out of the grid: 1, 5, 10 and 20 yuan.
        assertEquals(4, mine.withdrawItems.size());

        // 50000 coins for 5 yuan is more than the balance.
        gridItem(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GetMoneyErrorDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // 10000 coins are enough, but a tourist must log in first; so must they for the account rows.
        for (View row : new View[]{gridItem(0), mine.mRlUserInfo, mine.mRlMyCoin, mine.mRlGetMoney, mine.mRlTargetStep, mine.mCheckInNotice}) {
            row.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass checks the start
            // made by its own click.
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        FragmentManager fm = main.getSupportFragmentManager();
        // The strategy row needs no login; its page is shown while the tab is hidden.
        mine.mRlMoneyStrategy.performClick();
        idle(0);
        assertTrue(fm.findFragmentByTag("MakeMoneyStrategyFragment").isVisible());
        assertTrue(mine.isHidden());
        // Back pops the strategy page so the tab and its setting row are shown again.
        main.onBackPressed();
        idle(0);
        mine.mRlSetting.performClick();
        idle(0);
        assertTrue(fm.findFragmentByTag("SettingFragment").isVisible());
    }

    @Test
    public void aLoggedInUserWithABoundPhoneOpensMyCoinsAndSetsTheStepTarget() throws Exception {
        // signIn replaces the device user with a signed-in one, and the phone set here makes it
        // bound for the rows that ask for one.
        user = CoinScreens.signIn("wx-mine");
        user.setPhone("13800000000");
        UserManager.getInstance().saveUserInfo(user);
        // The login stored the config, with the step targets.
        QueryConfigRequest query = new QueryConfigRequest();
        ConfigApi.getInstance().applyConfig(ConfigApi.getInstance().query(query).blockingFirst().data);
        openMeTab();
        FragmentManager fm = main.getSupportFragmentManager();
        mine.mRlMyCoin.performClick();
        idle(0);
        assertTrue(fm.findFragmentByTag("MyCoinDetailFragment").isVisible());
        main.onBackPressed();
        idle(0);

        mine.mRlTargetStep.performClick();
        idle(0);
        SetStepTargetFragment dialog = (SetStepTargetFragment) fm.findFragmentByTag("setStepTargetFragment");
        assertTrue(dialog.getDialog().isShowing());
        // The picker opens at the current 3000; a drag up by one row selects the next, 5000.
        PickerScrollView picker = dialog.getView().findViewById(R.id.pickerScrollView);
        // The drag goes from y 100 up by 30 dp, the one-row drag this picker takes.
        float up = 100 - DensityUtils.dp2px(30);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, up, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, up, 0));
        // The confirm comes only after the picker's task is cleared, so it reads the settled
        // selection.
        await(() -> picker.task == null);
        // The count is taken first so the assert checks that exactly one new toast came from the
        // confirm.
        int toasts = ShadowToast.shownToastCount();
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        await(() -> !dialog.isAdded());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("目标步数设置成功", ShadowToast.getTextOfLatestToast());
        // The new target is saved both on the server and in the stored user.
        assertEquals(5000, backend.user(user.getUserUuid()).targetStep);
        assertEquals(5000, UserManager.getInstance().getUserInfo().getTargetStepNumber());
    }

    @Test
    public void limitedPacketCountsDownThenItsVideoPaysThroughTheBackendIntoTheCoinDetails() throws Exception {
        user = CoinScreens.signIn("wx-packet");
        // Server and local balances are both 12000 so 12000 + PACKET_COINS can be checked on both
        // sides.
        backend.user(user.getUserUuid()).coins = 12000;
        UserManager.getInstance().setCoinCount(12000);
        openMeTab();
        // This text is shown while the packet can be claimed.
        assertEquals("去领取", mine.mTvLimitPacketDesc.getText().toString());
        // A level change asks for the packet again; it was taken almost ten minutes ago.
        backend.user(user.getUserUuid()).packetTakenAt = System.currentTimeMillis() - BackendServer.PACKET_INTERVAL_MS + 5000;
        // The countdown is about five seconds because the packet was taken PACKET_INTERVAL_MS
        // minus 5000 ago; 00:03 to 00:05 allows for time spent before the text is read.
        EventBus2.getDefault().post(new Placeholder(2));
        await(() -> !mine.isLimitPacketReady);
        idle(0);
        String countdown = mine.mTvLimitPacketDesc.getText().toString();
        assertTrue(countdown, countdown.matches("00:0[3-5]"));

        // Five seconds on the looper clock run the countdown to zero and bring the claim text
        // back.
        idle(5000);
        assertEquals("去领取", mine.mTvLimitPacketDesc.getText().toString());
        // packetTakenAt is reset to 0 so the server accepts the claim that the click starts.
        backend.user(user.getUserUuid()).packetTakenAt = 0;
        mine.mRlLimitPacket.performClick();
        assertTrue(mine.coinDialog.isShowing());
        // The coin dialog shown on the click closes within two seconds of looper time.
        idle(2000);
        assertFalse(mine.coinDialog.isShowing());
        // The ad stand-in fills no video; here the video ends as if it had been watched.
        mine.videoAdLoader.callback.onReward(0, 0, false);
        // The reply keeps the reward as a coin record (a user-info refresh may bring the balance first).
        await(() -> CoinRecordManager.getInstance(main).getTodayCoinTotal() == BackendServer.PACKET_COINS);
        assertEquals(12000 + BackendServer.PACKET_COINS, UserManager.getInstance().getCurrentCoin());
        assertEquals(12000 + BackendServer.PACKET_COINS, backend.user(user.getUserUuid()).coins);
        // The shown balance 12100 is 12000 plus the PACKET_COINS asserted above, so the packet
        // pays 100 here.
        assertEquals("12100", mine.tvValueMyGold.getText().toString());
        // The next packet's countdown starts again.
        await(() -> !mine.isLimitPacketReady);
        // The reward is today's only income in the coin details.
        mine.mRlMyCoin.performClick();
        idle(0);
        MyCoinDetailFragment details = (MyCoinDetailFragment) main.getSupportFragmentManager().findFragmentByTag("MyCoinDetailFragment");
        // The details page loads its totals asynchronously, so its today figure is awaited until
        // it equals the packet coins.
        await(() -> String.valueOf(BackendServer.PACKET_COINS).equals(details.todayText.getText().toString()));
    }

    @Test
    public void notificationDialogShowsOnceWhileNotificationsAreOff() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With notifications off, opening the tab shows the permission prompt.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        openMeTab();
        assertTrue(mine.notificationPermissionDialog.getDialog().isShowing());
        mine.notificationPermissionDialog.tvCancel.performClick();
        idle(0);
        // Cancelling records that the prompt has been shown.
        assertTrue(AppCache.isShowNotificationDialog());
        NotificationPermissionDialogFragment first = mine.notificationPermissionDialog;
        mine.showNotificationPermissionDialog();
        // A second call keeps the same dialog instance, so the prompt is not built again.
        assertTrue(first == mine.notificationPermissionDialog);
        // The flag is reset so it does not carry into other tests.
        AppCache.setShowNotificationDialog(false);
    }
}
