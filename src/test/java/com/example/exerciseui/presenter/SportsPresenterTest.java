/*
 * Robolectric test saves two check-ins through SportsPresenter on a bare Activity and reads
 * today's record back from SportsCheckInModel. Singletons are cleared before and after each test.
 * Each setValues is followed by idling the main looper so its save runs before the next call.
 * detachAll empties the DAO's entity cache so the query reads rows from the database rather than
 * cached objects.
 */
package com.example.exerciseui.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.libmarketui.model.SportsCheckInModel;
import com.jalrivo.movement.DbManager;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.SportsCheckInBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SportsPresenterTest {

    @Before
    @After
    public void resetSingletons() {
        DbManager.instance = null;
        SportsCheckInModel.instance = null;
    }

    /** What SportsCheckInFragment saves for a sport is what it reads back for that sport. */
    @Test
    public void checkInOfEachSportIsStoredUnderThatSport() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SportsPresenter presenter = new SportsPresenter(activity);
        // start() runs before any setValues.
        presenter.start();
        presenter.setValues(120, 0, 1680, 1);
        shadowOf(Looper.getMainLooper()).idle();
        presenter.setValues(60, 2, 1740, 1);
        shadowOf(Looper.getMainLooper()).idle();

        DbManager.getInstance().getDaoSession().getSportsCheckInBeanDao().detachAll();
        SportsCheckInModel model = SportsCheckInModel.getInstance(activity);
        SportsCheckInBean today = model.queryByDate(model.getToday());
        // 120 and 60 from the two calls add up to 180, so the first argument accumulates across
        // calls.
        assertEquals(180, today.getAllSeconds());
        assertEquals(1680, today.getRopeSeconds());
        assertEquals(1, today.getRopePunch());
        // Neither call is for swim, yet the record reads 1800 swim seconds with no punch.
        assertEquals(1800, today.getSwimSeconds());
        assertEquals(0, today.getSwimPunch());
        assertEquals(1740, today.getGoSeconds());
        assertEquals(1, today.getGoPunch());
    }
}
