/*
 * Drives the scratch-card screens inside MainActivity, opened through
 * CoinScreens.openFromNotification, against a local BackendServer. setUp signs a user in against a
 * fresh server; tearDown closes every screen opened through CoinScreens before stopping that
 * server. The one test goes from the walk page's task list to the card list, through the guide to
 * the first card and its rules, scratches the card with stroke(), tries the double offer and
 * returns to the list. Each wait uses CoinScreens.await because list loads and payouts come back
 * asynchronously.
 */
package com.jalrivo.movement.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.jalrivo.movement.ApiClient;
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

/**
 * Scratch cards against the backend stand-in, opened from the walk page's task list through the
 * extra that the coin side reads: the list with its refresh countdown, a card
 * scratched through its threshold pays the server's coins, the video offer falls back without an
 * ad, and the list back again has one card less.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ScrapCardListFragmentTest {

    BackendServer backend;
    String uuid;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        uuid = CoinScreens.signIn("cards").getUserUuid();
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops so none of them is left calling it.
        CoinScreens.closeAll();
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        UserManager.getInstance().resetUser();
    }

    /**
     * One stroke is a DOWN at (10, 10) and an UP at (90, 10), with no MOVE between them.
     */
    static void stroke(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90, 10, 0));
    }

    @Test
    public void aCardScratchedThroughItsThresholdPaysAndLeavesTheList() throws Exception {
        MainActivity activity = CoinScreens.openFromNotification();
        // Position 5 of the task list is the scratch-card task.
        activity.walkFragment.recyclerTask.findViewHolderForAdapterPosition(5).itemView.performClick();
        // The card list can be looked up by tag only after deliverToMain has handed the click's
        // result to the activity.
        CoinScreens.deliverToMain(activity);
        ScrapCardListFragment list = (ScrapCardListFragment) activity.getSupportFragmentManager().findFragmentByTag("ScrapCardListFragment");
        CoinScreens.await(() -> list.adapter.getItemCount() == 5);
        assertEquals("剩余5/5张", list.mTvCardNumLeft.getText().toString());
        // The refresh countdown is shown as hh:mm:ss followed by the refresh text.
        assertTrue(list.mTvCardTimeLeft.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d后刷新"));
        assertEquals(View.GONE, list.mLoadingLayout.getVisibility());

        // The first visit shows the guide; its card opens the first card.
        assertEquals(View.VISIBLE, list.mNewGuideLayout.getVisibility());
        list.mIvNewGuide.performClick();
        CoinScreens.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ScrapCardFragment") != null);
        ScrapCardFragment card = (ScrapCardFragment) activity.getSupportFragmentManager().findFragmentByTag("ScrapCardFragment");
        // The card is shown while the list stays hidden behind it.
        assertTrue(list.isHidden());
        card.getView().findViewById(R.id.tv_card_rules).performClick();
        CoinScreens.await(() -> activity.getSupportFragmentManager().findFragmentByTag("rules") != null);
        CardRulesFragment rules = (CardRulesFragment) activity.getSupportFragmentManager().findFragmentByTag("rules");
        rules.getView().findViewById(R.id.bt_close).performClick();
        CoinScreens.await(() -> activity.getSupportFragmentManager().findFragmentByTag("rules") == null);

        // The stand-in's threshold is three strokes; card 1 pays 100.
        stroke(card.coverView);
        stroke(card.coverView);
        // After two strokes the cover is still shown; the third one uncovers the card.
        assertEquals(View.VISIBLE, card.coverView.getVisibility());
        stroke(card.coverView);
        CoinScreens.await(() -> card.coverView.getVisibility() == View.GONE);
        assertEquals("+100金币", card.tvResult.getText().toString());
        // The payout reaches both the server balance and the local current coin count.
        assertEquals(100, backend.user(uuid).coins);
        assertEquals(100, UserManager.getInstance().getCurrentCoin());

        card.tvDouble.performClick();
        CoinScreens.await(() -> "No video available now".equals(ShadowToast.getTextOfLatestToast()));
        // The failed double offer leaves the server balance at 100.
        assertEquals(100, backend.user(uuid).coins);

        activity.onBackPressed();
        // Back returns to the list, which reloads with one card fewer.
        CoinScreens.await(() -> list.adapter.getItemCount() == 4);
        assertEquals("剩余4/5张", list.mTvCardNumLeft.getText().toString());
        assertEquals("100", list.mTvTotalCoin.getText().toString());
    }
}
