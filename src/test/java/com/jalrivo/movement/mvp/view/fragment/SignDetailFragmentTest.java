/*
 * Checks the daily sign-in page against a local BackendServer: each test signs a user in and opens
 * MainActivity from a notification, and open() taps the walk page's sign-in count and waits for
 * the page's sign response. The first test follows a first visit through the server, UserManager
 * and the local coin records, then the reminder dialog and the banner's browser. The second checks
 * that the walk page's count updates and that a second visit the same day adds no coins or
 * records. CoinRecordManager.instance is cleared before and after each test so no earlier record
 * manager is reused.
 */
package com.jalrivo.movement.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.R;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.bean.db.CoinRecordBean;
import com.jalrivo.movement.mvp.view.activity.BrowserActivity;
import com.jalrivo.movement.mvp.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The daily sign-in page, opened from the walk page's sign-in count: opening it signs today in on
 * the backend and shows the 7 days with the coin result; the reminder switch and the banner's web
 * page; the walk page's count follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SignDetailFragmentTest {

    /**
     * Started in setUp and stopped in tearDown; tests read the user's sign days and coins from it.
     */
    BackendServer backend;
    MainActivity host;
    /**
     * The signed-in user's id, used to look the account up on the backend.
     */
    String uuid;

    @Before
    public void setUp() throws Exception {
        // Clearing the singleton makes getInstance build a new manager for this test.
        CoinRecordManager.instance = null;
        backend = BackendServer.start();
        // The URL must be published before signIn, which talks to the server through ApiClient.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        uuid = CoinScreens.signIn("sign-in").getUserUuid();
        host = CoinScreens.openFromNotification();
    }

    @After
    public void tearDown() {
        CoinScreens.closeAll();
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        UserManager.getInstance().resetUser();
        CoinRecordManager.instance = null;
    }

    /**
     * The page sends the sign-in request when opened; await polls until signResponse is set, so
     * every check after open sees the server's answer.
     */
    SignDetailFragment open() throws Exception {
        host.walkFragment.tvSignCount.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignDetailFragment page = (SignDetailFragment) host.getSupportFragmentManager().findFragmentByTag("SignDetailFragment");
        CoinScreens.await(() -> page.signResponse != null);
        return page;
    }

    @Test
    public void openingSignsInWithTheCoinResultAndTheReminderAndBannerOpen() throws Exception {
        SignDetailFragment page = open();

        // A first visit shows the coin result dialog and seven days, counts one sign day, credits
        // 100 coins on server and client, and stores a coin record.
        assertTrue(page.coinResultDialog.isShowing());
        assertEquals(7, page.recyclerSign.getAdapter().getItemCount());
        assertEquals("1", page.tvSignCount.getText().toString());
        assertEquals(1, backend.user(uuid).signDays.size());
        assertEquals(100, backend.user(uuid).coins);
        assertEquals(100, UserManager.getInstance().getCoinCount());
        List<CoinRecordBean> records = CoinRecordManager.getInstance(host).getAllCoinRecords();
        assertEquals("每日签到", records.get(0).getReason());
        assertEquals(100, records.get(0).getGoldcoinNumberChange());

        // The reminder switch opens SignRemideFragment; its close button removes it again.
        page.switchRemindMe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignRemideFragment reminder = (SignRemideFragment) host.getSupportFragmentManager().findFragmentByTag("SignRemideFragment");
        assertTrue(reminder.isVisible());
        reminder.getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reminder.isAdded());

        // The banner opens BrowserActivity; its web view must have loaded the intent's URL, which
        // is an https address.
        page.bannerAd.performClick();
        // Lets ButterKnife take clicks again before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity browser = CoinScreens.next(host, BrowserActivity.class);
        Intent intent = browser.getIntent();
        assertEquals("Movement", ((TextView) browser.findViewById(R.id.tv_nav_title)).getText().toString());
        WebView webView = browser.findViewById(R.id.wv_view);
        // assertSame confirms the activity's webView field is the view from its layout.
        assertSame(webView, browser.webView);
        assertEquals(intent.getStringExtra(BrowserActivity.EXTRA_URL), shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://"));
    }

    @Test
    public void theWalkPageShowsTheCountAndASecondVisitTheSameDayShowsTheDaysWithoutCoins() throws Exception {
        // Before any sign-in the walk page shows 0.
        assertEquals("0", host.walkFragment.tvSignCount.getText().toString());
        open();
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The walk page reads the count again when it is shown again.
        Thread.sleep(250);
        // Switching to the second tab and back to the first shows the walk page again, so it reads
        // the count anew.
        host.bottomNavigation.tab2Container.performClick();
        host.bottomNavigation.tab1Container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", host.walkFragment.tvSignCount.getText().toString());

        SignDetailFragment again = open();

        // A second visit the same day shows no coin dialog, keeps 100 coins and leaves a single
        // coin record.
        assertNull(again.coinResultDialog);
        assertEquals("1", again.tvSignCount.getText().toString());
        assertEquals(100, backend.user(uuid).coins);
        assertEquals(1, CoinRecordManager.getInstance(host).getAllCoinRecords().size());
    }
}
