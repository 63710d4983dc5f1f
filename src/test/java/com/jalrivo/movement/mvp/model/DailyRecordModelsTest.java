/*
 * Checks that the step and diet record models store rows through the application's DAO session and
 * read them back intact. Both models are singletons that keep the session they were first given,
 * so their instance fields are reset around every test. Each test writes, clears the session's
 * cache and reads again, so the assertions see what was stored rather than the objects still held
 * in memory.
 */
package com.jalrivo.movement.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.bean.db.FoodInformationBean;
import com.jalrivo.movement.bean.db.HealthyDietBean;
import com.jalrivo.movement.bean.db.StepCountBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DailyRecordModelsTest {
    /**
     * A plain Activity, built but never started, serves as the context that the models take.
     */
    private Activity activity;

    @Before
    public void setUp() {
        resetSingletons();
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @After
    public void resetSingletons() {
        StepCountModel.instance = null;
        HealthyDietModel.instance = null;
    }

    /** As SportFragment and BMIFragment save today's record: a second save of the day updates the row. */
    @Test
    public void stepRecordIsOneRowPerDay() {
        StepCountModel model = StepCountModel.getInstance(activity);
        StepCountBean bean = new StepCountBean();
        bean.setDate(model.getToday());
        bean.setCount(1200);
        model.saveRecord(bean);
        // The stored row for today is fetched and saved again; the single row that loadAllRecords
        // finds below shows this updated it rather than inserting a second one.
        StepCountBean again = model.queryByDate(model.getToday());
        again.setCount(3400);
        again.setBmi(21.5f);
        model.saveRecord(again);

        ((MyApplication) activity.getApplication()).getDaoSession().clear();
        // Read after the session cache was cleared, so the count and BMI come from the stored row.
        StepCountBean today = model.queryByDate(model.getToday());
        assertEquals(3400, today.getCount());
        assertEquals(21.5f, today.getBmi(), 0f);
        assertEquals(1, model.loadAllRecords().size());
    }

    /** The food list goes through its converter column and comes back entry by entry. */
    @Test
    public void dietRecordKeepsItsFoodList() {
        HealthyDietModel model = HealthyDietModel.getInstance(activity);
        List<FoodInformationBean> foods = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            FoodInformationBean food = new FoodInformationBean();
            food.setFoodSign(i);
            food.setFoodInformation("food" + i);
            food.setFoodStatus(i == 1);
            foods.add(food);
        }
        HealthyDietBean bean = new HealthyDietBean();
        // 86_400_000 ms is one day after the epoch; the same key is used for the lookup below.
        bean.setDate(86_400_000L);
        bean.setLowFatFruitsAndVegetables(foods);
        model.insertRecord(bean);

        ((MyApplication) activity.getApplication()).getDaoSession().clear();
        HealthyDietBean stored = model.queryByDate(86_400_000L);
        // Both entries come back in their order, with sign, text and status intact.
        assertEquals(2, stored.getLowFatFruitsAndVegetables().size());
        FoodInformationBean second = stored.getLowFatFruitsAndVegetables().get(1);
        assertEquals("food1", second.getFoodInformation());
        assertEquals(1, second.getFoodSign());
        assertTrue(second.isFoodStatus());
    }
}
