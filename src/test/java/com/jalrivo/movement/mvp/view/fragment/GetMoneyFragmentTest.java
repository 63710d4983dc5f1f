/*
 * Drives the withdraw flow under Robolectric against a local BackendServer. setUp points the API
 * client at that server through a system property, signs a user in, opens the 'me' tab and adds a
 * 1000-coin record for today. withdraw() then sets the server and local balances, opens the
 * withdraw page and taps an amount. The tests poll with CoinScreens.await and drain the main
 * looper to reach the dialog or page that the server's reply leads to. CoinRecordManager.instance
 * is cleared before and after each test, and the user and base URL property are cleared after it,
 * so one test's records and user do not carry into the next.
 */
package com.jalrivo.movement.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.exerciseui.ExerciseMainActivity;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.MeTab;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.R;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.bean.db.CoinRecordBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Withdrawing from the coin balance, from the 'me' tab's cash row: pick an amount, withdraw through the backend (the reward ad
 * fills no ad), then the success dialog and the record, the in-progress page, or the error
 * dialog when the server finds the balance short.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class GetMoneyFragmentTest {

    BackendServer backend;
    ActivityController<ExerciseMainActivity> controller;
    ExerciseMainActivity host;
    MinePageFragment mine;
    String uuid;

    @Before
    public void setUp() throws Exception {
        // Clearing the shared instance keeps this test from reading records kept from an earlier
        // one.
        CoinRecordManager.instance = null;
        backend = BackendServer.start();
        // This has to be set before any API call, so the sign-in below and every screen reach this
        // test's server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        // The uuid keys every backend.user lookup the tests make.
        uuid = CoinScreens.signIn("get-money").getUserUuid();
        controller = MeTab.open();
        host = controller.get();
        mine = MeTab.mine(controller);
        // Cash opens once 1000 coins were earned today.
        CoinRecordManager.getInstance(host).addCoinRecord("签到", 1000);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        UserManager.getInstance().resetUser();
        CoinRecordManager.instance = null;
    }

    /** Opens the withdraw page with this balance on both sides and taps the amount at index. */
    GetMoneyFragment withdraw(int serverCoins, int localCoins, int index) throws Exception {
        // The two balances are set separately so a test can make them disagree, as the
        // short-balance test does.
        backend.user(uuid).coins = serverCoins;
        UserManager.getInstance().setCoinCount(localCoins);
        mine.mRlGetMoney.performClick();
        // Running the posted fragment transaction lets the page be found by its tag on the next
        // line.
        shadowOf(Looper.getMainLooper()).idle();
        GetMoneyFragment page = (GetMoneyFragment) host.getSupportFragmentManager().findFragmentByTag("GetMoneyFragment");
        // The adapter is filled by an asynchronous load, so this polls until it exists instead of
        // reading it at once.
        CoinScreens.await(() -> page.adapter != null);
        RecyclerView list = page.getView().findViewById(R.id.get_money_list);
        // Draining again lets the list lay out its rows, so getChildAt can return the row to tap.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(index).performClick();
        // This sends the request for the selected amount; the result comes back asynchronously, so
        // callers await its dialog or page.
        page.getView().findViewById(R.id.withdraw_layout).performClick();
        return page;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void theChosenAmountIsPaidWithTheSuccessDialogAndShowsInTheRecords() throws Exception {
        // Index 0 is the 3000-coin tier, taken from a 5000 balance on both sides.
        GetMoneyFragment page = withdraw(5000, 5000, 0);
        // Before the reply, amountText shows the chosen 3000 coins and moneyText shows the balance
        // in yuan: 5000 coins at 10000 per yuan is 0.5.
        assertEquals("3000", text(page.amountText));
        assertEquals("0.5", text(page.moneyText));

        CoinScreens.await(() -> ShadowDialog.getLatestDialog() instanceof GetMoneySuccessDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 5000 - 3000 leaves 2000 on the server, on the page (0.2 yuan) and in UserManager alike.
        assertEquals(2000, backend.user(uuid).coins);
        assertEquals("2000", text(page.balanceText));
        assertEquals("0.2", text(page.moneyText));
        assertEquals(2000, UserManager.getInstance().getCoinCount());
        // The amount paid leaves the grid.
        assertEquals(4, page.adapter.getItemCount());
        List<CoinRecordBean> records = CoinRecordManager.getInstance(host).getAllCoinRecords();
        // The newest record is the withdrawal, negative by the coins paid.
        assertEquals(-3000, records.get(records.size() - 1).getGoldcoinNumberChange());
        // Once its countdown ends, OK leads back to the 'me' tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isAdded());
        assertTrue(mine.isVisible());

        // The withdraw page is opened again only to reach its record page.
        mine.mRlGetMoney.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.getSupportFragmentManager().findFragmentByTag("GetMoneyFragment").getView().findViewById(R.id.record_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GetRecordFragment recordPage = (GetRecordFragment) host.getSupportFragmentManager().findFragmentByTag("GetRecordFragment");
        // Two rows are expected: a date header, then the withdrawal.
        CoinScreens.await(() -> recordPage.adapter.getItemCount() == 2);
        RecyclerView rows = recordPage.getView().findViewById(R.id.get_record_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DateUtils.formatNow("yyyy-MM-dd"), text(rows.getChildAt(0).findViewById(R.id.item_header)));
        // The withdrawal row shows the 3000 coins in yuan, as +0.3.
        assertEquals("+0.3", text(rows.getChildAt(1).findViewById(R.id.item_change)));
        // "Details" leads back to the 'me' tab too.
        recordPage.getView().findViewById(R.id.cash_detail_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recordPage.isAdded());
        assertTrue(mine.isVisible());
    }

    @Test
    public void aLargerAmountOpensTheInProgressPage() throws Exception {
        // Index 1 with 10000 coins on both sides; this reply leads to the in-progress page instead
        // of the success dialog.
        withdraw(10000, 10000, 1);

        CoinScreens.await(() -> host.getSupportFragmentManager().findFragmentByTag("GetMoneyIngFragment") != null);
        shadowOf(Looper.getMainLooper()).idle();
        GetMoneyIngFragment ing = (GetMoneyIngFragment) host.getSupportFragmentManager().findFragmentByTag("GetMoneyIngFragment");
        // The submitted 10000 coins are shown as 1 yuan.
        assertEquals("Withdrawal of 1 yuan submitted", text(ing.mTvSubmit));
        assertTrue(text(ing.mTvDealTime).startsWith(DateUtils.formatNow("yyyy-MM-dd")));
        // The whole 10000 is taken from the server balance.
        assertEquals(0, backend.user(uuid).coins);
    }

    @Test
    public void aBalanceTheServerFindsShortOpensTheErrorDialog() throws Exception {
        // The app's own count lets the request go; the server's balance refuses it.
        withdraw(500, 10000, 1);

        CoinScreens.await(() -> ShadowDialog.getLatestDialog() instanceof GetMoneyErrorDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The refused request leaves the server balance at 500 and records no withdrawal.
        assertEquals(500, backend.user(uuid).coins);
        assertTrue(backend.user(uuid).withdrawals.isEmpty());
        // The in-progress page is never opened when the server refuses.
        assertFalse(host.getSupportFragmentManager().findFragmentByTag("GetMoneyIngFragment") != null);
        // "Earn coins" leads back to the 'me' tab.
        dialog.findViewById(R.id.dialog_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mine.isVisible());
    }

    @Test
    public void theRulesPageShowsItsTitleAndBackClosesIt() {
        // The rules page is opened from the explanation link on the 'me' tab, with no withdrawal
        // before it.
        mine.mTvGetMoneyExplanation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GetMoneyExplanationFragment rules = (GetMoneyExplanationFragment) host.getSupportFragmentManager().findFragmentByTag("GetMoneyExplanationFragment");
        assertEquals("Withdrawal rules", text(rules.mTvTitle));

        rules.getView().findViewById(R.id.back_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rules.isAdded());
    }
}
