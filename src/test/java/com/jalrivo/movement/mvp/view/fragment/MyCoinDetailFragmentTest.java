/*
 * Checks the coin detail page reached from the 'me' tab. setUp gives the server user 12345 earned
 * coins and fills the local record store with one 2001 record written straight through the DAO, 24
 * check-in records of 10 coins and one -3000 withdrawal, so 26 records span two days. open() taps
 * the coin row and waits for the server total before a test reads the page. One test checks the
 * totals and the paging of records by day; the other checks the cash button's toast and the earn
 * tab.
 */
package com.jalrivo.movement.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.example.exerciseui.ExerciseMainActivity;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.MeTab;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.R;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.backend.BackendServer;
import com.jalrivo.movement.bean.GetMoneyHistoryBean;
import com.jalrivo.movement.bean.db.CoinRecordBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The coin detail page opened from the 'me' tab: the totals, the stored coin records by day 20 at
 * a time, the earn-coins tab and the cash button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyCoinDetailFragmentTest {

    BackendServer backend;
    ActivityController<ExerciseMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        CoinRecordManager.instance = null;
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        String uuid = CoinScreens.signIn("my-coins").getUserUuid();
        // 12345 is the total that open() waits for on the page.
        backend.user(uuid).earned = 12345;
        controller = MeTab.open();
        CoinRecordManager records = CoinRecordManager.getInstance(controller.get());
        // Inserted through the DAO with its own timestamp so it keeps its old date; the null id is
        // left for the database to fill.
        records.daoSession.getCoinRecordBeanDao().insert(new CoinRecordBean(null, 7, "签到", "2001-01-01 10:00:00"));
        // 24 records of 10 give the 240 earned today.
        for (int i = 0; i < 24; i++) {
            records.addCoinRecord("签到", 10);
        }
        records.addCoinRecord("金币提现", -3000);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        UserManager.getInstance().resetUser();
        CoinRecordManager.instance = null;
    }

    MyCoinDetailFragment open() throws Exception {
        MeTab.mine(controller).mRlMyCoin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyCoinDetailFragment page = (MyCoinDetailFragment) controller.get().getSupportFragmentManager().findFragmentByTag("MyCoinDetailFragment");
        CoinScreens.await(() -> "12345".equals(page.totalText.getText().toString()));
        return page;
    }

    @Test
    public void totalsAndRecordsByDayLoadingTwentyMoreAtATime() throws Exception {
        MyCoinDetailFragment page = open();
        // Earned today and this month; spending and older records do not count.
        assertEquals("240", page.todayText.getText().toString());
        assertEquals("240", page.monthText.getText().toString());

        // The newest 20 under today's header.
        List<GetMoneyHistoryBean> rows = page.adapter.getData();
        // 21 rows: today's header, of item type 1, and the newest 20 records.
        assertEquals(21, rows.size());
        assertEquals(1, rows.get(0).getItemType());

        // The last row was shown: the remaining 6 follow a second later, the earlier pages stay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows = page.adapter.getData();
        // 28 = the first 21 rows, the remaining 5 of today's records, the 2001 header and its one
        // record.
        assertEquals(28, rows.size());
        // Index 26 is the 2001 header, after the 26 rows for today.
        assertEquals("2001-01-01", rows.get(26).getData());
        // Only one header is for a date other than 2001, so the second page adds no second header
        // for today.
        assertEquals(1, rows.stream().filter(row -> row.getItemType() == 1 && !"2001-01-01".equals(row.getData())).count());
        shadowOf(Looper.getMainLooper()).idle();
        List<String> changes = new ArrayList<>();
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            TextView change = page.recyclerView.getChildAt(i).findViewById(R.id.item_change);
            if (change != null) {
                changes.add(change.getText().toString());
            }
        }
        // The 24 check-ins show as +10.0; the rest, in order, are the withdrawal and the old
        // record.
        assertEquals(24, Collections.frequency(changes, "+10.0"));
        assertEquals(Arrays.asList("-3000.0", "+7.0"), changes.stream().filter(c -> !"+10.0".equals(c)).collect(Collectors.toList()));
    }

    @Test
    public void theEarnTabLeavesForTheMeTabAndCashWantsAThousandCoinsToday() throws Exception {
        MyCoinDetailFragment page = open();

        // Today's records earn only 240, short of 1000, so the cash button shows a toast instead
        // of opening a page.
        page.cashButton.performClick();
        assertEquals("今天赚够1000金币才可提现", ShadowToast.getTextOfLatestToast());

        // The exercise screen has no coin-side bottom bar: the tap only leaves the page.
        page.walletTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isAdded());
        assertTrue(MeTab.mine(controller).isVisible());
    }
}
