/*
 * Exercises EventBus2 through the shared default bus. A Subscriber with one handler per thread
 * mode is registered, events are posted from a worker thread and from the main thread, and the
 * test checks which thread each handler ran on. Main-thread modes posted off the main thread only
 * run once the Robolectric main looper is idled, so their assertions come in two steps. Because
 * the bus is process-wide, each test records what it registered in a field so tearDown can
 * unregister it and leave the next test a clean bus.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventBus2Test {
    /**
     * The default bus is shared by every test in the run; it is not created per test.
     */
    private final EventBus2 bus = EventBus2.getDefault();
    /**
     * Each test sets this before registering so tearDown can undo it; it stays null in a test that
     * registers nothing.
     */
    private Object registered;

    public static class MainEvent {
    }

    public static class PostingEvent {
    }

    public static class AsyncEvent {
    }

    public static class OrderedEvent {
    }

    /** One subscriber per thread mode. */
    public static class Subscriber {
        /**
         * These are volatile because handlers write them from the posting, async or main thread
         * while the test thread reads them.
         */
        public volatile Thread mainThread;
        public volatile Thread postingThread;
        public volatile Thread asyncThread;
        public volatile Thread orderedThread;
        /**
         * -1 marks that no level event has arrived; a delivered event overwrites it.
         */
        public volatile int level = -1;
        /**
         * The async handler counts this down so the test can wait for a thread it does not
         * control.
         */
        public final CountDownLatch asyncDone = new CountDownLatch(1);

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMain(MainEvent e) {
            mainThread = Thread.currentThread();
        }

        @Subscribe
        public void onPosting(PostingEvent e) {
            postingThread = Thread.currentThread();
        }

        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void onAsync(AsyncEvent e) {
            asyncThread = Thread.currentThread();
            asyncDone.countDown();
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void onOrdered(OrderedEvent e) {
            orderedThread = Thread.currentThread();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onLevel(Placeholder e) {
            // The handler is declared for Placeholder, so it fires for a UserLevelChangeEvent only
            // if the bus delivers events to subscribers of their supertypes; the cast assumes
            // every Placeholder posted here is one.
            level = ((UserLevelChangeEvent) e).level;
        }
    }

    /** Declares nothing itself; its subscriber methods are inherited. */
    public static class ChildSubscriber extends Subscriber {
    }

    @After
    public void tearDown() {
        // The isRegistered guard keeps tearDown from unregistering an object the test already
        // unregistered itself.
        if (registered != null && bus.isRegistered(registered)) {
            bus.unregister(registered);
        }
    }

    @Test
    public void deliversToEachSubscriberOnItsThreadMode() throws Exception {
        Subscriber s = new Subscriber();
        registered = s;
        bus.register(s);
        assertTrue(bus.isRegistered(s));

        Thread worker = new Thread(() -> {
            bus.post(new MainEvent());
            bus.post(new PostingEvent());
            // This is posted through getInstance rather than the bus field; the async handler
            // firing shows it reaches the same registered subscriber.
            EventBus2.getInstance().post(new AsyncEvent());
            bus.post(new OrderedEvent());
        });
        worker.start();
        worker.join();
        // Waits up to five seconds for the async handler; join alone does not cover it because
        // that handler runs on a bus thread.
        assertTrue(s.asyncDone.await(5, TimeUnit.SECONDS));

        assertEquals(worker, s.postingThread);
        assertNotNull(s.asyncThread);
        // ASYNC delivery must use a thread other than both the poster and the main thread.
        assertNotEquals(worker, s.asyncThread);
        assertNotEquals(Looper.getMainLooper().getThread(), s.asyncThread);
        // The main-thread modes wait for the main looper.
        assertNull(s.mainThread);
        assertNull(s.orderedThread);
        // Running the queued main-looper messages is what delivers the MAIN and MAIN_ORDERED
        // events posted from the worker.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), s.mainThread);
        assertEquals(Looper.getMainLooper().getThread(), s.orderedThread);
    }

    @Test
    public void classWithoutSubscribersRegistersWithoutError() {
        Object plain = new Object();
        bus.register(plain);
        // Registering an object with no subscriber methods must not throw, and the object then
        // does not count as registered.
        assertFalse(bus.isRegistered(plain));
        bus.post(new MainEvent());

        // A subclass with only inherited subscribers is registered and receives events.
        ChildSubscriber child = new ChildSubscriber();
        registered = child;
        bus.register(child);
        assertTrue(bus.isRegistered(child));
        bus.post(new MainEvent());
        // Posted from the test's own main thread, a MAIN event is delivered synchronously, without
        // idling the looper.
        assertEquals(Thread.currentThread(), child.mainThread);

        bus.unregister(child);
        child.mainThread = null;
        // After unregistering, the reset field staying null shows that no delivery happened.
        bus.post(new MainEvent());
        assertNull(child.mainThread);
    }

    @Test
    public void userLevelChangeReachesPlaceholderSubscribers() {
        Subscriber s = new Subscriber();
        registered = s;
        bus.register(s);
        bus.post(new UserLevelChangeEvent(3));
        assertEquals(3, s.level);
    }
}
