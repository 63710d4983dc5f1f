/*
 * Adds two coin records through a fresh CoinRecordManager and reads them back from the app
 * database. It checks their order, their fields, the date prefix and today's total. The singleton
 * is cleared before and after the test, so the manager is built for this test's activity.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalrivo.movement.bean.db.CoinRecordBean;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CoinRecordManagerTest {

    @Before
    @After
    public void resetSingleton() {
        CoinRecordManager.instance = null;
    }

    @Test
    public void recordsComeBackFromTheAppDatabaseAndTodayTotalSkipsNewUserCoins() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        CoinRecordManager manager = CoinRecordManager.getInstance(activity);

        manager.addCoinRecord("签到", 30);
        // Recorded under the new-user source name with 500 coins; today's total still comes out as
        // 30, so these coins are left out of it.
        manager.addCoinRecord(CoinRecordFromWhere.fROM_NEW_USER.name, 500);

        List<CoinRecordBean> records = manager.getAllCoinRecords();
        assertEquals(2, records.size());
        assertEquals("签到", records.get(0).getReason());
        assertEquals(30, records.get(0).getGoldcoinNumberChange());
        // The first ten characters of the creation time must equal today's date formatted as
        // yyyy-MM-dd; a run that crosses midnight could see two different days.
        assertEquals(DateUtils.formatNow("yyyy-MM-dd"), records.get(0).getCreateTime().substring(0, 10));
        assertEquals(30, manager.getTodayCoinTotal());
    }
}
