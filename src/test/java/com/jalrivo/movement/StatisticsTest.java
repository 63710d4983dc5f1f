/*
 * Checks two statistics paths against a local BackendServer. In the first, an ad page from the SDK
 * reports its show and close as calls that the server records in its stats list. In the second,
 * StatisticsTracker calls become EventQueue entries once the tracker's own looper thread has run.
 * setUp gives each test a fresh server and an empty queue, so all counts start at zero.
 * waitForStats polls the server across threads, while idleStatistics runs the tracker's queued
 * work at once.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalrivo.movement.backend.BackendServer;
import com.lib.tosdk.R;
import com.to.tosdk.activity.view.ToCoinDownloadAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Statistics: the coin download page reports its show and close to the backend's statistics
 * endpoint; tracked events reach the gio queue with their pairs and the event marker.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url());
        // The queue is a singleton; entries left over from an earlier test would shift the indexes
        // asserted below.
        EventQueue.getInstance().entries.clear();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls every 20 ms for up to 5 seconds until the server holds at least count rows, then
     * returns a copy. The size check and the copy run while holding the server object's lock. On
     * timeout it returns whatever is there, and the caller's assertions report the shortfall.
     */
    List<String[]> waitForStats(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            synchronized (backend) {
                if (backend.stats.size() >= count) {
                    return new ArrayList<>(backend.stats);
                }
            }
            Thread.sleep(20);
        }
        return new ArrayList<>(backend.stats);
    }

    @Test
    public void downloadPageReportsShowAndCloseToTheBackend() throws Exception {
        // Filled before the page is built, because setup() runs its onCreate straight away.
        ToCoinDownloadAdActivity.adItems = new ArrayList<>(Arrays.asList(new AdItem(), new AdItem()));
        Intent intent = new Intent().putIntegerArrayListExtra("intent_key_coin_count", new ArrayList<>(Arrays.asList(10, 20, 30)));
        ActivityController<ToCoinDownloadAdActivity> controller =
                Robolectric.buildActivity(ToCoinDownloadAdActivity.class, intent).setup();

        List<String[]> stats = waitForStats(1);
        // Each stats row is a String array; element 0 is checked against the endpoint name and
        // element 1 must contain the event name.
        assertEquals("ads_stat", stats.get(0)[0]);
        assertTrue(stats.get(0)[1], stats.get(0)[1].contains("AD_SHOW_COIN_DOWNLOAD_PAGE"));

        // The back tap finishes the page. The close must arrive as a second row, and the size
        // check of exactly 2 shows that nothing else was sent.
        controller.get().findViewById(R.id.iv_back).performClick();
        assertTrue(controller.get().isFinishing());
        stats = waitForStats(2);
        assertEquals(2, stats.size());
        assertTrue(stats.get(1)[1], stats.get(1)[1].contains("AD_CLOSE"));
    }

    /**
     * Runs every task waiting on the tracker thread's looper, so the queue is filled before the
     * assertions with no sleeping.
     */
    void idleStatistics() {
        shadowOf(StatisticsTracker.thread.getLooper()).idle();
    }

    @Test
    public void trackedEventsReachTheGioQueueWithoutEmptyPairs() {
        // Values are stored as key, value pairs followed by the marker "event_gio" and the event
        // name. An empty value blanks its pair: ("walk", "steps", "1200", "mode", "") gives
        // {steps, 1200, null, null, event_gio, walk}.
        StatisticsTracker.trackEvent("walk", "steps", "1200", "mode", "");
        // The event name doubles as the key: ("ifBind", "tourist") gives {ifBind, tourist,
        // event_gio, ifBind}.
        StatisticsTracker.trackEventWithValue("ifBind", "tourist");
        idleStatistics();

        List<EventQueue.Entry> entries = EventQueue.getInstance().entries;
        assertEquals(2, entries.size());
        assertEquals("gio", entries.get(0).channel);
        assertArrayEquals(new String[]{"steps", "1200", null, null, "event_gio", "walk"}, entries.get(0).values);
        assertArrayEquals(new String[]{"ifBind", "tourist", "event_gio", "ifBind"}, entries.get(1).values);
    }

    @Test
    public void onlyTheAdReceiverAdEventIsQueued() {
        // Of the two ad events only adReceiver is queued; an event with no pairs still queues the
        // marker and its name.
        StatisticsTracker.trackAdEvent("OpenADShow", "ifFirst", "Firstin");
        StatisticsTracker.trackAdEvent("adReceiver", "adId", "7");
        StatisticsTracker.trackEvent("noPairs");
        idleStatistics();

        List<EventQueue.Entry> entries = EventQueue.getInstance().entries;
        assertEquals(2, entries.size());
        assertArrayEquals(new String[]{"adId", "7", "event_gio", "adReceiver"}, entries.get(0).values);
        assertArrayEquals(new String[]{"event_gio", "noPairs"}, entries.get(1).values);
    }
}
