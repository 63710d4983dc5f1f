/*
 * Robolectric test follows a swim check-in from the sports tab: a partly done session is resumed,
 * its countdown runs on the virtual clock, and today's stored record is read back. The database
 * and model singletons are cleared before and after each test so every run builds a new DbManager
 * and SportsCheckInModel. The check-in fragment is found by tag in the host's fragment manager,
 * shown while the sports tab is hidden; Back removes it and shows the tab again with the day's
 * total in minutes.
 */
package com.example.exerciseui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.exerciseui.ExerciseMainActivity;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.example.libmarketui.model.SportsCheckInModel;
import com.jalrivo.movement.DbManager;
import com.jalrivo.movement.Launcher;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.SportsCheckInBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SportsCheckInFragmentTest {

    /**
     * One method under both annotations runs before and after each test; nulling the static
     * instances makes the next getInstance build new ones, so no state carries between tests.
     */
    @Before
    @After
    public void resetSingletons() {
        DbManager.instance = null;
        SportsCheckInModel.instance = null;
    }

    /**
     * Advances the main looper's virtual clock by whole seconds, running the tasks that fall due.
     */
    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Swim check-in resumed from an earlier session today (5 s left): shows Start until started,
     * counts down with pause and resume, is done at 0, is stored, and the tab shows the day's
     * minutes on Back.
     */
    @Test
    public void swimCheckInCountsDownIsStoredAndShownOnTheTab() throws InterruptedException {
        ActivityController<ExerciseMainActivity> controller = Launcher.exerciseMain();
        SportsFragment tab = controller.get().sportsFragment;
        assertEquals("0", text(tab.getView(), R.id.tv_all_time));
        // The day's total starts at 1795 s and reaches 1800 once the 5 remaining seconds run out,
        // as asserted at the end.
        new SportsPresenter(controller.get()).setValues(1795, 1, 5, 0);
        // Runs the save posted on the main looper before the swim item is tapped.
        idleFor(0);

        tab.getView().findViewById(R.id.item_swim).performClick();
        idleFor(0);
        SportsCheckInFragment checkIn = (SportsCheckInFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("SportsCheckInFragment");
        assertTrue(checkIn.isVisible());
        assertTrue(tab.isHidden());
        android.view.View screen = checkIn.getView();
        assertEquals("游泳打卡", text(screen, R.id.tv_title));
        assertEquals("开始", text(screen, R.id.tv_time));

        screen.findViewById(R.id.ll_bottom_btn).performClick();
        idleFor(0);
        // The first tap starts the countdown, which shows the full 5 s at once.
        assertEquals("00:05", text(screen, R.id.tv_time));
        idleFor(2);
        String paused = text(screen, R.id.tv_time);
        // After 2 s either 00:03 or 00:04 is accepted, leaving room for when the first tick lands;
        // the tap that follows pauses.
        assertTrue(paused, paused.matches("00:0[34]"));
        screen.findViewById(R.id.ll_bottom_btn).performClick();
        idleFor(60);
        // Sixty seconds while paused leave the display unchanged; the next tap resumes and 10 s
        // more than cover the rest, so it shows Start again.
        assertEquals(paused, text(screen, R.id.tv_time));
        screen.findViewById(R.id.ll_bottom_btn).performClick();
        idleFor(10);
        assertEquals("开始", text(screen, R.id.tv_time));
        ImageView punch = screen.findViewById(R.id.img_punch_state);
        int done = ((ColorDrawable) ContextCompat.getDrawable(checkIn.getContext(), R.drawable.swimming_check_in_start)).getColor();
        // The finished state is recognised by the punch image having the colour of the done
        // drawable.
        assertEquals(done, ((ColorDrawable) punch.getDrawable()).getColor());

        // The tab drops a reload that comes within 200 ms (wall clock) of its last one.
        Thread.sleep(250);
        controller.get().onBackPressed();
        idleFor(0);
        assertFalse(checkIn.isAdded());
        assertTrue(tab.isVisible());
        SportsCheckInModel model = SportsCheckInModel.getInstance(controller.get());
        SportsCheckInBean today = model.queryByDate(model.getToday());
        // 1800 s in total, all of it swim, with one punch; 1800 s shown in minutes is 30.
        assertEquals(1800, today.getAllSeconds());
        assertEquals(1800, today.getSwimSeconds());
        assertEquals(1, today.getSwimPunch());
        assertEquals("30", text(tab.getView(), R.id.tv_all_time));
        controller.pause().stop().destroy();
    }
}
