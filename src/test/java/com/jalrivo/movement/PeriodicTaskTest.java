/*
 * Starts PeriodicTask on its own single-thread executor and checks that cancel(true) ends its
 * loop, seen as the executor terminating within five seconds.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTaskTest {

    /** Cancelling with interruption ends the half-hourly loop. */
    @Test
    public void cancelWithInterruptionStopsTheLoop() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        PeriodicTask task = new PeriodicTask();
        task.executeOnExecutor(executor);
        // Gives the task 100 ms to enter its loop before cancelling.
        Thread.sleep(100);
        task.cancel(true);
        executor.shutdown();
        // This is true only if the interrupted loop returned and freed the executor's one thread.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    }
}
