/*
 * Robolectric tests for the health screen's weight, diet and tips tabs, opened through the
 * launcher's tools tab. Native graphics mode lets barPixels draw the chart into a real bitmap and
 * count its bar-coloured pixels. Before each test the DbManager, StepCountModel and
 * HealthyDietModel singletons are cleared; after each one the opened activity is destroyed and
 * they are cleared again. open() keeps the controller and activity in fields for the test and
 * teardown, switches to the asked tab and idles 1600 ms of virtual time before returning that
 * tab's view. Stored data is read back through the models, with DAO caches detached first where
 * needed.
 */
package com.example.libmarketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.exerciseui.ExerciseMainActivity;
import com.example.libmarketui.activity.HealthCareDetailActivity;
import com.example.libmarketui.model.HealthyDietModel;
import com.example.libmarketui.model.StepCountModel;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.DbManager;
import com.jalrivo.movement.Launcher;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.StepCountBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoveMainActivityTest {
    /**
     * Null until open() runs, which tearDown checks before destroying.
     */
    private ActivityController<MoveMainActivity> controller;
    private MoveMainActivity activity;

    @After
    public void tearDown() {
        // Its fragments' EventBus2 subscriptions end with them.
        if (controller != null) {
            controller.destroy();
        }
        resetSingletons();
    }

    /**
     * Also called from tearDown, so the singletons are cleared both before and after each test.
     */
    @Before
    public void resetSingletons() {
        DbManager.instance = null;
        StepCountModel.instance = null;
        HealthyDietModel.instance = null;
    }

    /** The health screen as a user opens it: from the launcher, the tools tab's health item. */
    private View open(int tab) {
        ExerciseMainActivity main = Launcher.exerciseMain().get();
        main.findViewById(R.id.rl_tab5).performClick();
        Launcher.idle();
        main.moreFunctionFragment.getView().findViewById(R.id.tv_health).performClick();
        controller = Launcher.next(main, MoveMainActivity.class);
        activity = controller.get();
        // Index 0 is the weight tab, 1 diet and 2 the tips, matching the views returned below; any
        // other index returns the tips view.
        activity.tabTexts[tab].performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return tab == 0 ? activity.weightFragment.getView()
                : tab == 1 ? activity.moveDietFragment.getView() : activity.healthCareFragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts only pixels exactly #37DCAE, so blended edges don't count and only zero versus
     * non-zero is meaningful; a chart with zero width or height makes createBitmap throw.
     */
    private static int barPixels(View chart) {
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += bitmap.getPixel(x, y) == Color.parseColor("#37DCAE") ? 1 : 0;
            }
        }
        return count;
    }

    /** Typing today's weight stores it, draws today's bar and shows the week's average. */
    @Test
    public void todayWeightIsStoredAndCharted() {
        View screen = open(0);
        View chart = screen.findViewById(R.id.bar_chart);
        // No weight is stored yet, so no bar is drawn.
        assertEquals(0, barPixels(chart));

        EditText today = screen.findViewById(R.id.et_today_weight);
        today.requestFocus();
        // A lone point, typed first, is no weight yet.
        today.setText(".");
        today.setText("62.5");
        // Virtual time is advanced again before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        assertEquals(62.5f, activity.weightFragment.presenter.getTodayWeight(), 0f);
        // A single day of 62.5 shows as 62 in whole kg.
        assertEquals("平均体重62kg", text(screen, R.id.tv_average_weight));
        assertTrue(barPixels(chart) > 0);
    }

    /** The average counts only the days of this week that have a weight, in whole kg. */
    @Test
    public void averageCountsRecordedDaysOfThisWeekOnly() {
        Date monday = DateUtils.getWeekBound(new Date(), true);
        StepCountModel model = StepCountModel.getInstance(Robolectric.buildActivity(android.app.Activity.class).get());
        // The 0 on the second day counts as no weight.
        float[] weights = {60f, 0f, 63f};
        for (int i = 0; i < weights.length; i++) {
            StepCountBean bean = new StepCountBean();
            bean.setDate(monday.getTime() + i * DateUtils.DAY_MILLIS);
            bean.setDayOfWeek(i);
            bean.setWeight(weights[i]);
            model.insert(bean);
        }
        // The day before the week's start, at 90 kg, must stay out of the average.
        StepCountBean lastWeek = new StepCountBean();
        lastWeek.setDate(monday.getTime() - DateUtils.DAY_MILLIS);
        lastWeek.setDayOfWeek(6);
        lastWeek.setWeight(90f);
        model.insert(lastWeek);

        View screen = open(0);
        // (60 + 63) / 2 = 61.5 shows as 61; counting the 0 day would give 41 and counting last
        // week's 90 would give 71.
        assertEquals("平均体重61kg", text(screen, R.id.tv_average_weight));
    }

    /** The cup field is labelled; a cup drunk adds to today's water; a suggestion ticked stays ticked in today's record. */
    @Test
    public void waterAndDietTipsAreRecorded() {
        View screen = open(1);
        assertEquals("Cup volume (ml)", ((EditText) screen.findViewById(R.id.et_classes)).getHint().toString());
        screen.findViewById(R.id.btn_drink).performClick();
        assertEquals("1", text(screen, R.id.tv_drink_count));
        // One cup at this screen's starting volume of 300 ml.
        assertEquals("300ml", text(screen, R.id.tv_drink_value));

        RecyclerView list = screen.findViewById(R.id.rv_diet_list);
        assertEquals(8, list.getAdapter().getItemCount());
        // The page's only "done" buttons are the suggestions' own.
        assertEquals(list, screen.findViewById(R.id.btn_sure).getParent().getParent());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("白开水", text(first, R.id.tv_name));
        first.findViewById(R.id.btn_sure).performClick();
        // Idling lets the ticked state reach the item before it is read back.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("已完成", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.btn_sure));
        // Midnight today in the default time zone, the key today's diet record is queried by.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Detaching cached entities makes the query read the ticked flag from the database.
        DbManager.getInstance().getDaoSession().getHealthyDietBeanDao().detachAll();
        assertTrue(HealthyDietModel.getInstance(activity).queryByDate(calendar.getTimeInMillis())
                .getLowFatFruitsAndVegetables().get(0).isFoodStatus());
    }

    /** Each tab lists its shipped tips; a tapped tip opens in full. */
    @Test
    public void healthTipOpensItsDetail() {
        View screen = open(2);
        RecyclerView list = screen.findViewById(R.id.rv_news);
        assertEquals("运动前先热身", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));

        // The food button switches the list to the food tips before its second item is read.
        screen.findViewById(R.id.rl_food).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("少盐少油", text(second, R.id.tv_title));
        second.performClick();

        // Robolectric does not launch the started activity, so the intent is taken from the shadow
        // and the detail is built from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        HealthCareDetailActivity detail = Robolectric.buildActivity(HealthCareDetailActivity.class, intent).setup().get();
        assertEquals("少盐少油", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_content).startsWith("每天食盐不超过5克"));
    }
}
