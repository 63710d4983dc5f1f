package com.jalrivo.movement.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jalrivo.movement.CoinScreens;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.R;
import com.jalrivo.movement.mvp.view.activity.MainActivity;
import com.jalrivo.movement.widget.FruitMachineGameView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The fruit machine, opened from the walk page's task list: the wheel spins from the start, each
 * knife marks where it stood, and a knife on a marked place stops the wheel and ends the round.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FruitMachineGameFragmentTest {

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        CoinScreens.closeAll();
    }

    /** Moves the clock frame by frame. */
    static void idleFor(int millis) {
        for (int i = 0; i < millis; i += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void knivesMarkTheWheelAndAKnifeOnAMarkStopsIt() {
        MainActivity activity = CoinScreens.openFromNotification();
        // Frames come only as the test moves the clock, so the wheel turns at its own pace.
        ShadowChoreographer.setPaused(true);
        activity.walkFragment.recyclerTask.findViewHolderForAdapterPosition(7).itemView.performClick();
        idleFor(500);
        FruitMachineGameFragment game = (FruitMachineGameFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("FruitMachineGameFragment");
        FruitMachineGameView wheel = game.mFruitMachineGameView;
        View knife = game.getView().findViewById(R.id.iv_add_knife);
        assertTrue(wheel.spinAnimator.isRunning());
        assertNotEquals(0f, wheel.getRotation(), 0f);

        knife.performClick();
        idleFor(700);
        knife.performClick();
        assertEquals(2, wheel.stops.size());
        assertNotEquals(wheel.stops.get(0).angle, wheel.stops.get(1).angle, wheel.halfAngle);
        assertTrue(wheel.spinAnimator.isRunning());

        // The wheel has not moved since the last knife: this one lands on its mark.
        shadowOf(Looper.getMainLooper()).idle();
        knife.performClick();
        assertFalse(wheel.spinAnimator.isRunning());
        assertTrue(wheel.stops.isEmpty());
        assertEquals(2, wheel.state);
    }
}
