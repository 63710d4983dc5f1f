/*
 * Checks that PlayTimeRecorder's per-bag play counts survive the singleton being dropped and
 * rebuilt, which the test uses to mimic an app restart.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PlayTimeRecorderTest {

    /**
     * Clearing instance before and after each test means every test starts from a fresh recorder
     * and leaves none behind.
     */
    @Before
    @After
    public void resetSingleton() {
        PlayTimeRecorder.instance = null;
    }

    /** A play recorded first after a restart keeps today's stored counts of the other red bags. */
    @Test
    public void playAfterRestartKeepsTodaysOtherCounts() {
        PlayTimeRecorder.getInstance().incrementPlayCount(5L);
        PlayTimeRecorder.getInstance().incrementPlayCount(5L);
        PlayTimeRecorder.instance = null;

        // The first play after the simulated restart, for a different bag, must not overwrite the
        // stored count for bag 5.
        PlayTimeRecorder.getInstance().incrementPlayCount(8L);
        PlayTimeRecorder.instance = null;

        // Bag 5 keeps its two plays and bag 8 has one.
        assertEquals(2, PlayTimeRecorder.getInstance().getPlayCount(5L));
        assertEquals(1, PlayTimeRecorder.getInstance().getPlayCount(8L));
    }
}
