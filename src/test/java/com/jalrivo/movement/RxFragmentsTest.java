/*
 * Feeds real RxJava 2 Flowables and hand-made subscriptions into QueuedSubscriber and
 * ArbiterSubscriber, and records every signal in one list. Each test reads the list after
 * synchronous delivery. The exception is the arbiter case, where nothing flows until the arbiter
 * is asked for items.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The RxJava pieces subscribed to real rxjava 2 Flowables. */
@RunWith(RobolectricTestRunner.class)
public class RxFragmentsTest {
    /**
     * JUnit makes a new test instance per method, so this list is fresh for each test; items,
     * errors and the "done" marker all go into it in arrival order.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * With requestAll the recorder asks for unbounded items on subscribe; otherwise it requests
     * nothing and leaves demand to its wrapper or the arbiter.
     */
    private Subscriber2<Integer> recorder(final boolean requestAll) {
        return new Subscriber2<Integer>() {
            @Override
            public void onSubscribe(Subscription s) {
                if (requestAll) {
                    s.request(Long.MAX_VALUE);
                }
            }

            @Override
            public void onNext(Integer t) {
                events.add(t);
            }

            @Override
            public void onError(Throwable t) {
                events.add(t);
            }

            @Override
            public void onComplete() {
                events.add("done");
            }
        };
    }

    @Test
    public void queuedSubscriberPassesAFlowableThrough() {
        Flowable.range(1, 3).subscribe(new QueuedSubscriber<>(recorder(true)));
        // Three items arrive, then completion, in order.
        assertEquals(Arrays.<Object>asList(1, 2, 3, "done"), events);
    }

    @Test
    public void nullItemCancelsUpstreamAndFails() {
        final boolean[] cancelled = {false};
        QueuedSubscriber<Integer> queued = new QueuedSubscriber<>(recorder(false));
        queued.onSubscribe(new Subscription() {
            @Override
            public void request(long n) {
            }

            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        });
        // A null item must cancel upstream and end with an error, and the 5 sent after it must be
        // dropped.
        queued.onNext(null);
        queued.onNext(5);
        assertTrue(cancelled[0]);
        // Only the NullPointerException was recorded.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof NullPointerException);
    }

    @Test
    public void arbiterSubscriberHandsTheSourceToTheArbiter() {
        // true means the arbiter cancels any subscription it replaces.
        SubscriptionArbiter arbiter = new SubscriptionArbiter(true);
        Flowable.range(7, 2).subscribe(new ArbiterSubscriber<>(recorder(false), arbiter));
        // The recorder requested nothing, so the range has emitted nothing yet.
        assertTrue(events.isEmpty());
        // Demand sent through the arbiter reaches the source handed to it, which then emits 7 and
        // 8 and completes.
        arbiter.request(Long.MAX_VALUE);
        assertEquals(Arrays.<Object>asList(7, 8, "done"), events);
    }
}
