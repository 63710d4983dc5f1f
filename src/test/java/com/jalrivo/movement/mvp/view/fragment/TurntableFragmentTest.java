package com.jalrivo.movement.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

/**
 * The lucky turntable against the backend stand-in, opened from the walk page's task list through
 * the extra that the coin side reads: spins pay the server's prizes into the
 * balance, the doubling video has no ad and falls back, and the first chest opens after five
 * spins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TurntableFragmentTest {

    BackendServer backend;
    String uuid;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        uuid = CoinScreens.signIn("wheel").getUserUuid();
    }

    @After
    public void tearDown() {
        CoinScreens.closeAll();
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        UserManager.getInstance().resetUser();
    }

    @Test
    public void spinsPayTheServersPrizesAndTheFirstChestOpensAfterFiveSpins() throws Exception {
        MainActivity activity = CoinScreens.openFromNotification();
        activity.walkFragment.recyclerTask.findViewHolderForAdapterPosition(4).itemView.performClick();
        CoinScreens.deliverToMain(activity);
        TurntableFragment wheel = (TurntableFragment) activity.getSupportFragmentManager().findFragmentByTag("TurntableFragment");
        CoinScreens.await(() -> wheel.progressView != null && wheel.progressView.rewards != null);

        // The stand-in's wheel pays 88, 0, 188, 58 and 0 for the first five spins.
        String[] results = {"+88金币", "谢谢参与", "+188金币", "+58金币", "谢谢参与"};
        int[] balances = {88, 88, 276, 334, 334};
        for (int i = 0; i < results.length; i++) {
            wheel.getView().findViewById(R.id.tv_spin).performClick();
            CoinScreens.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TurntableFragment.MIN_SPIN_MILLIS));
                return !wheel.spinning;
            });
            assertEquals(results[i], wheel.tvResult.getText().toString());
            int balance = balances[i];
            CoinScreens.await(() -> backend.user(uuid).coins == balance && wheel.account.getCoin() == 0);
            assertEquals(String.valueOf(balance), wheel.tvCoin.getText().toString());

            if (i == 0) {
                // The won coins are offered doubled by a video; no ad fills, so the app says so.
                TreasureVideoDialogFragment offer = (TreasureVideoDialogFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("TreasureVideoDialogFragment");
                assertEquals("+88", offer.tvRewardCount.getText().toString());
                offer.tvGetReward.performClick();
                CoinScreens.await(() -> "No video available now".equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(88, backend.user(uuid).coins);
            }
        }

        assertEquals(1, wheel.progressView.clickableViews.size());
        wheel.progressView.rewardViews.get(0).performClick();
        CoinScreens.await(() -> "634".equals(wheel.tvCoin.getText().toString()));
        assertEquals(634, backend.user(uuid).coins);
        assertTrue(AppCache.isTurntableRedBagClick(0));
    }
}
