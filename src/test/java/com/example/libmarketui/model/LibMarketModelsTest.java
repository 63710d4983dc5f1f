/*
 * Checks that the step-count and diet models store rows in the app database and read them back by
 * date, by week and newest first. Each test starts and ends with the database manager and both
 * model singletons cleared, so no cached instance from another test is reused. Rows are written
 * through a model. The DAO's identity cache is then detached, so the later queries must build
 * their objects from stored rows rather than return the ones inserted.
 */
package com.example.libmarketui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.jalrivo.movement.DbManager;
import com.jalrivo.movement.HealthyDietBean;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.StepCountBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LibMarketModelsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Runs the same reset as teardown, so the first test in a run also starts with no cached
        // model or database manager.
        resetSingletons();
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @After
    public void resetSingletons() {
        // Nulling these static fields drops the cached singletons between tests.
        DbManager.instance = null;
        StepCountModel.instance = null;
        HealthyDietModel.instance = null;
    }

    /**
     * Only date, weekday and weight are set; every other field keeps the bean's default.
     */
    private static StepCountBean day(long date, int dayOfWeek, float weight) {
        StepCountBean bean = new StepCountBean();
        bean.setDate(date);
        bean.setDayOfWeek(dayOfWeek);
        bean.setWeight(weight);
        return bean;
    }

    /** Weights saved as plain StepCountBean rows; the week query keeps only this week's. */
    @Test
    public void weightRowsComeBackByDateAndByWeek() {
        Calendar calendar = Calendar.getInstance();
        // Truncating to local midnight makes today equal the exact date stored for it; for
        // example, 14:37:12.345 becomes 00:00:00.000 of the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();
        // 8 × 86,400,000 ms is eight days back, which always falls in an earlier calendar week
        // than today, so queryByWeek must leave it out.
        long lastWeek = today - 8 * 86_400_000L;
        StepCountModel model = StepCountModel.getInstance(activity);
        model.insert(day(lastWeek, 1, 60.5f));
        model.insert(day(today, 3, 59.5f));

        // Detaching clears greenDAO's in-memory identity scope for this DAO, so the reads below
        // come from the database.
        DbManager.getInstance().getDaoSession().getStepCountBeanDao().detachAll();
        assertEquals(59.5f, model.queryByDate(today).getWeight(), 0f);
        List<StepCountBean> week = model.queryByWeek(new Date(today));
        assertEquals(1, week.size());
        assertEquals(today, (long) week.get(0).getDate());
        // Newest first: today's row at index 0, last week's at index 1.
        List<StepCountBean> all = model.loadAllDesc();
        assertEquals(today, (long) all.get(0).getDate());
        assertEquals(lastWeek, (long) all.get(1).getDate());
    }

    @Test
    public void dietRowComesBackByDate() {
        HealthyDietModel model = HealthyDietModel.getInstance(activity);
        HealthyDietBean bean = new HealthyDietBean();
        // 86,400,000 ms is one day after the epoch, a fixed date that both the insert and the
        // query use.
        bean.setDate(86_400_000L);
        model.insert(bean);
        bean.setNutritionalIndicators(true);
        // Only the flag changes here; the id set on insert stays on the bean, and the query result
        // must carry the same id.
        model.update(bean);

        DbManager.getInstance().getDaoSession().getHealthyDietBeanDao().detachAll();
        HealthyDietBean stored = model.queryByDate(86_400_000L);
        assertEquals(bean.getId(), stored.getId());
        // Identity inequality shows the query built a new object from the stored row instead of
        // returning the inserted instance.
        assertFalse(stored == bean);
        assertEquals(true, stored.getNutritionalIndicators());
    }
}
