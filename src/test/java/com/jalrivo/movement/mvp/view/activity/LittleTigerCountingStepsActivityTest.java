/*
 * Exercises the step counter screen end to end under Robolectric. The device step sensor is faked,
 * the step service is really bound, and the screen is reached through the tools tab of the
 * exercise main screen. Each test covers one tab: sport with live steps and timed runs, BMI, the
 * diet checklist, or the diary. Each checks both what the screen shows and what StepCountModel
 * stores for today. Time moves only when the main looper is idled, by whole seconds in idleFor,
 * and layout() forces layout before RecyclerView holders are read.
 */
package com.jalrivo.movement.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.exerciseui.ExerciseMainActivity;
import com.jalrivo.movement.DiaryAdapter;
import com.jalrivo.movement.FoodItem;
import com.jalrivo.movement.Launcher;
import com.jalrivo.movement.R;
import com.jalrivo.movement.bean.db.StepCountBean;
import com.jalrivo.movement.mvp.model.HealthyDietModel;
import com.jalrivo.movement.mvp.model.StepCountModel;
import com.jalrivo.movement.mvp.view.fragment.BMIFragment;
import com.jalrivo.movement.mvp.view.fragment.BMISexSelectDialog;
import com.jalrivo.movement.mvp.view.fragment.DiaryFragment;
import com.jalrivo.movement.mvp.view.fragment.DietFragment;
import com.jalrivo.movement.mvp.view.fragment.SetUpFragment;
import com.jalrivo.movement.mvp.view.fragment.SportFragment;
import com.jalrivo.movement.mvp.view.fragment.SportTimeFragment;
import com.today.step.lib.TodayStepService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LittleTigerCountingStepsActivityTest {
    /**
     * Kept so tearDown can take the screen down through its lifecycle.
     */
    private ActivityController<LittleTigerCountingStepsActivity> controller;
    private LittleTigerCountingStepsActivity activity;
    private SensorManager sensors;
    private Sensor counter;

    @Before
    public void setUp() {
        // The models keep the first session they see; each test has its own application.
        StepCountModel.instance = null;
        HealthyDietModel.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // Registered before open(), so the sensor already exists when the screen asks the sensor
        // manager for it.
        shadowOf(sensors).addSensor(counter);
        controller = open();
        activity = controller.get();
    }

    /**
     * The step counter as a user opens it: the exercise main screen from the launcher, its tools
     * tab, the step counter item. The step service that the screen binds runs here.
     */
    public static ActivityController<LittleTigerCountingStepsActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created directly and its binder handed to the shadow application, so
        // binding with an Intent for TodayStepService connects to this instance.
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, TodayStepService.class),
                new ComponentName(app, TodayStepService.class), service.onBind(null));
        ExerciseMainActivity main = Launcher.exerciseMain().get();
        // rl_tab5 switches to the tools tab; the idle lets its fragment attach before its view is
        // read.
        main.findViewById(com.example.libmarketui.R.id.rl_tab5).performClick();
        idle();
        main.moreFunctionFragment.getView().findViewById(com.example.libmarketui.R.id.tv_step_counter).performClick();
        // Returns a controller for the activity that main started.
        return Launcher.next(main, LittleTigerCountingStepsActivity.class);
    }

    @After
    public void tearDown() {
        // Takes the screen through pause, stop and destroy at the end of each test.
        controller.pause().stop().destroy();
    }

    @Test
    public void stepsAndTimedRunShowAndAreSaved() {
        SportFragment sport = activity.sportFragment;
        // The device counter stood at 5000 at the day's first reading.
        step(5000);
        // With 5000 as the day's first reading, 6234 means 6234 − 5000 = 1234 steps today.
        // idleFor(5) lets the update reach both the view and the stored row.
        step(6234);
        idleFor(5);
        assertEquals("1234", sport.mTvStep.getText().toString());
        assertEquals("24", sport.mTvKcal.getText().toString());
        assertEquals(1234, today().getCount());

        // Starts the timed run. Its kcal after 100 seconds is only required to exceed 10, and is
        // then added to the 24 from steps for the totals.
        sport.mRun.performClick();
        idle();
        SportTimeFragment timer = (SportTimeFragment) activity.getSupportFragmentManager().findFragmentByTag("SportTimeFragment");
        idleFor(100);
        int kcal = Integer.parseInt(timer.mKcal.getText().toString());
        assertTrue(kcal > 10);
        timer.mEndRun.performClick();
        idle();
        assertEquals(String.valueOf(kcal), sport.mTvRunKcal.getText().toString());
        assertEquals(String.valueOf(24 + kcal), sport.mTvAllKcal.getText().toString());
        assertEquals(kcal, today().getRunningCalories());
        assertEquals(24 + kcal, today().getTotalCalories());

        sport.mSetUp.performClick();
        idle();
        Fragment setUp = activity.getSupportFragmentManager().findFragmentByTag("SetUpFragment");
        assertTrue(setUp instanceof SetUpFragment && setUp.isVisible());
    }

    @Test
    public void timedWalkStopsAtItsHundredMinuteLimit() {
        // Starts the timed walk, whose clock is expected to end at 99:59.
        activity.sportFragment.mGoFast.performClick();
        idle();
        SportTimeFragment timer = (SportTimeFragment) activity.getSupportFragmentManager().findFragmentByTag("SportTimeFragment");
        // Each tick comes a little over a second after the last.
        idleFor(110 * 60);
        assertEquals("99:59", timer.mTime.getText().toString());
        assertFalse(timer.running);
        assertFalse(timer.mStartStopStatue.isEnabled());
        idleFor(60);
        assertEquals("99:59", timer.mTime.getText().toString());
    }

    @Test
    public void bmiShowsCategoryTipAndNeedleAndIsStored() {
        tab(activity.bottomNavigation.tab2Container);
        BMIFragment bmi = activity.bmiFragment;
        // 170 cm and 65 kg give 65 / 1.7² = 22.49, which is stored as 22.49 and shown as 22.5
        // under the healthy label tvZc.
        bmi.edtSg.setText("170");
        bmi.edtTz.setText("65");
        // Without a sex the result stays hidden behind the prompt.
        assertEquals(View.VISIBLE, bmi.tvError.getVisibility());
        assertEquals(View.GONE, bmi.tvZc.getVisibility());

        bmi.bmiSex.performClick();
        idle();
        BMISexSelectDialog dialog = (BMISexSelectDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BMISexSelectDialog).findFirst().get();
        // The button's handler, called as its tap does: ButterKnife's click debounce is one static flag
        // that a click in an earlier test may have left off.
        dialog.onSureExitClicked(dialog.getView().findViewById(R.id.male_button));
        idleFor(2);
        assertEquals("男", bmi.bmiSex.getText().toString());
        assertEquals("BMI指数：22.5", bmi.tvBmiTips.getText().toString());
        assertEquals(View.GONE, bmi.tvError.getVisibility());
        assertTrue(bmi.tvZc.isSelected());
        assertFalse(bmi.tvPs.isSelected() || bmi.tvPp.isSelected());
        assertEquals("您的体重非常健康，请继续保持", bmi.tvJsTips.getText().toString());
        assertEquals(11.2f, bmi.ivNoddle.getRotation(), 0.1f);
        StepCountBean row = today();
        assertEquals(22.49f, row.getBmi(), 0.01f);
        assertEquals(65f, row.getWeight(), 0f);
        // Choosing the male button stores sex 1.
        assertEquals(1, row.getSex());

        // A lone point is no weight yet; too light: the first label and a gain tip.
        bmi.edtTz.setText(".");
        bmi.edtTz.setText("50");
        // 50 kg at 170 cm is a BMI of 17.3. The 8.8 kg matches 20 × 1.7² = 57.8 kg plus 1 kg, less
        // 50.
        assertTrue(bmi.tvPs.isSelected());
        assertEquals("建议您适当补充营养，增重8.8Kg", bmi.tvJsTips.getText().toString());

        // The height takes whole centimetres: a typed point is refused.
        bmi.edtSg.setText("");
        bmi.edtSg.requestFocus();
        // Each key is sent as a down and an up event, the way a keyboard delivers it; the field
        // needs focus to receive them.
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5}) {
            bmi.edtSg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            bmi.edtSg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("1725", bmi.edtSg.getText().toString());

        // Too heavy: lose down to BMI 25 and 1 kg past it: 80 kg at 171 cm is 27.4.
        bmi.edtSg.setText("171");
        bmi.edtTz.setText("80");
        assertEquals("建议您控制饮食，增加运动，减重7.9Kg", bmi.tvJsTips.getText().toString());

        // A woman under BMI 18 is told to gain up to it: 45 kg at 171 cm is 15.4.
        bmi.edtSg.setText("171");
        bmi.edtTz.setText("45");
        // The sex dialog is opened again and found again by its type, this time to pick female.
        bmi.bmiSex.performClick();
        idle();
        dialog = (BMISexSelectDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BMISexSelectDialog).findFirst().get();
        dialog.onSureExitClicked(dialog.getView().findViewById(R.id.female_button));
        idleFor(2);
        assertEquals("BMI指数：15.4", bmi.tvBmiTips.getText().toString());
        assertTrue(bmi.tvPs.isSelected());
        assertEquals("建议您适当补充营养，增重8.6Kg", bmi.tvJsTips.getText().toString());
    }

    @Test
    public void dietItemsMoveBetweenListsAndAllDoneShowsToast() {
        tab(activity.bottomNavigation.tab3Container);
        DietFragment diet = activity.dietFragment;
        // The top list starts with eight food items, and the bottom list's section stays hidden
        // until an item is done.
        assertEquals(8, diet.topAdapter.getItemCount());
        assertEquals(View.GONE, diet.mBottomLy.getVisibility());

        // Ticking row 0 moves it to the bottom list, shows the toast and stores 1 as today's
        // count.
        tapUpdate(diet.mRvTop, 0);
        assertEquals(7, diet.topAdapter.getItemCount());
        assertEquals("米/面", diet.bottomAdapter.getItem(0).getName());
        assertEquals(View.VISIBLE, diet.mBottomLy.getVisibility());
        assertEquals("此项营养目标已完成", ShadowToast.getTextOfLatestToast());
        assertEquals(1, today().getNutrientIntakeBumber());

        // Ticking it back returns it to the top list and stores 0.
        tapUpdate(diet.mRvBottom, 0);
        assertEquals(8, diet.topAdapter.getItemCount());
        assertEquals(0, today().getNutrientIntakeBumber());

        // The all-done banner stays hidden through the first seven taps and shows after the
        // eighth. At that point one item of type 1 is left in the top list and eight are counted
        // as done; the banner hides again within two seconds.
        for (int i = 0; i < 8; i++) {
            assertEquals(View.GONE, diet.mLyToast.getVisibility());
            tapUpdate(diet.mRvTop, 0);
        }
        assertEquals(View.VISIBLE, diet.mLyToast.getVisibility());
        List<FoodItem> top = diet.topAdapter.getData();
        assertEquals(1, top.size());
        assertEquals(1, top.get(0).getType());
        assertEquals(8, today().getNutrientIntakeBumber());
        idleFor(2);
        assertEquals(View.GONE, diet.mLyToast.getVisibility());
    }

    @Test
    public void diaryShowsOneCardPerDayAndRefusesDaysWithoutRecord() {
        StepCountModel model = StepCountModel.getInstance(activity);
        Calendar today = Calendar.getInstance();
        // Another day of this week gets a record; a third one stays without.
        int recordedCell = (today.get(Calendar.DAY_OF_WEEK) + 2) % 7;
        int emptyCell = (today.get(Calendar.DAY_OF_WEEK) + 4) % 7;
        StepCountBean other = new StepCountBean();
        other.setDate(model.formatDate(dayOfWeekCell(recordedCell)));
        other.setCount(300);
        model.saveRecord(other);
        StepCountBean row = today();
        row.setCount(500);
        // updateRecord changes today's existing row rather than adding one.
        model.updateRecord(row);

        tab(activity.bottomNavigation.tab4Container);
        DiaryFragment diary = activity.diaryFragment;
        assertEquals(View.GONE, diary.ctlEmpty.getVisibility());
        // One card for today and one for the other recorded day.
        assertEquals(2, diary.recyclerView.getAdapter().getItemCount());
        layout(diary.recyclerView);
        DiaryAdapter.DiaryHolder first = (DiaryAdapter.DiaryHolder) diary.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("今日日记", first.title.getText().toString());
        assertEquals("500", first.step.rightTopTitle.getText().toString());
        // 500 today less 300 on the other recorded day gives +200.
        assertEquals("较前一天+200", first.step.subTitle.getText().toString());

        // Cleared so that a refused tap shows as the text staying empty.
        diary.tvMonthDay.setText("");
        tapCalendar(diary, emptyCell);
        assertEquals("", diary.tvMonthDay.getText().toString());
        tapCalendar(diary, recordedCell);
        Calendar recorded = Calendar.getInstance();
        recorded.setTime(dayOfWeekCell(recordedCell));
        // The header shows the tapped day's year and its month counted from 1.
        assertEquals(recorded.get(Calendar.YEAR) + "-" + (recorded.get(Calendar.MONTH) + 1), diary.tvMonthDay.getText().toString());
    }

    @Test
    public void diaryComparesEachDayWithTheDayBeforeIt() {
        StepCountModel model = StepCountModel.getInstance(activity);
        // Stored oldest first: three days ago, then yesterday.
        int[] daysAgo = {3, 1};
        int[] counts = {250, 300};
        for (int i = 0; i < 2; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -daysAgo[i]);
            StepCountBean bean = new StepCountBean();
            bean.setDate(model.formatDate(day.getTime()));
            bean.setCount(counts[i]);
            model.saveRecord(bean);
        }
        StepCountBean row = today();
        row.setCount(500);
        model.updateRecord(row);

        tab(activity.bottomNavigation.tab4Container);
        DiaryFragment diary = activity.diaryFragment;
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1), diary.tvMonthDay.getText().toString());
        layout(diary.recyclerView);
        assertEquals("较前一天+200", ((DiaryAdapter.DiaryHolder) diary.recyclerView.findViewHolderForAdapterPosition(0)).step.subTitle.getText().toString());
        // Scrolled and laid out again so a holder for position 1 exists.
        diary.recyclerView.scrollToPosition(1);
        layout(diary.recyclerView);
        assertEquals("较前一天+50", ((DiaryAdapter.DiaryHolder) diary.recyclerView.findViewHolderForAdapterPosition(1)).step.subTitle.getText().toString());
    }

    @Test
    public void diaryWithoutRecordsLeadsToBmiTab() {
        // Removes every step row, today's included, so the diary has nothing to show.
        StepCountModel.getInstance(activity).daoSession.getStepCountBeanDao().deleteAll();
        tab(activity.bottomNavigation.tab4Container);
        DiaryFragment diary = activity.diaryFragment;
        assertEquals(View.VISIBLE, diary.ctlEmpty.getVisibility());
        diary.tvClick.performClick();
        idle();
        // The link switches both the pager and the bottom navigation to index 1.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(1, activity.bottomNavigation.getCurrentTabPosition());
    }

    /**
     * Fails the test at once if no row exists for today.
     */
    private StepCountBean today() {
        StepCountModel model = StepCountModel.getInstance(activity);
        StepCountBean bean = model.queryByDate(model.getToday());
        assertNotNull(bean);
        return bean;
    }

    /**
     * Sends the counter's absolute total as one reading, stamped with the current uptime.
     */
    private void step(int counterValue) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{counterValue}).setTimestamp(SystemClock.uptimeMillis()).build());
    }

    private void tab(View container) {
        container.performClick();
        idle();
    }

    private void tapUpdate(RecyclerView list, int position) {
        // A list whose size just changed gets its rows back in the second pass.
        layout(list);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_update).performClick();
        // Lets the work posted by the tap run before the caller asserts.
        idle();
    }

    /** A tap on the calendar's week row, cell 0 being Sunday. */
    private void tapCalendar(DiaryFragment diary, int cell) {
        View calendar = diary.mCalendarView;
        // Aims at the middle of the cell's seventh of the width, e.g. cell 3 of a 700 px row is x
        // = 350; y = 10 px lies near the top, inside the week row.
        float x = (cell + 0.5f) * calendar.getWidth() / 7;
        float y = 10;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, form a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The day of this week (Sunday first) in the given cell. */
    private static Date dayOfWeekCell(int cell) {
        Calendar c = Calendar.getInstance();
        // Steps back to Sunday and forward by cell: on a Wednesday (DAY_OF_WEEK 4), cell 6 adds 6
        // + 1 − 4 = 3 days, giving Saturday.
        c.add(Calendar.DAY_OF_MONTH, cell + 1 - c.get(Calendar.DAY_OF_WEEK));
        return c.getTime();
    }

    private static void layout(View view) {
        // Measures and lays out the whole window at its current size, so a RecyclerView inside it
        // binds holders for the visible positions.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        // Advances the main looper's clock by the given seconds and runs every task that falls due
        // along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
