/*
 * Serializes signals from an upstream to a downstream Subscriber2: the caller that finds emitting
 * false delivers directly, callers arriving meanwhile append a NotificationLite to queue, and
 * drainLoop replays those afterwards. It also acts as the downstream's Subscription, passing
 * request and cancel upstream.
 */
package com.jalrivo.movement;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class QueuedSubscriber<T> implements Subscriber2<T>, Subscription {

    public final Subscriber2<? super T> downstream;
    public final boolean delayError;

    /**
     * Set once in onSubscribe; request and cancel use it, so they must not run before onSubscribe.
     */
    public Subscription upstream;

    public boolean emitting;

    public AppendOnlyLinkedArrayList<Object> queue;

    /**
     * volatile so the unlocked early checks see termination; each check is repeated under the lock
     * since another thread may set it in between.
     */
    public volatile boolean done;

    public QueuedSubscriber(Subscriber2<? super T> downstream) {
        this(downstream, false);
    }

    public QueuedSubscriber(Subscriber2<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // RxJava's SubscriptionHelper.validate refuses a second subscription by cancelling s and
        // reporting it to RxJavaPlugins, leaving the first upstream in place.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        AppendOnlyLinkedArrayList<Object> q;
        synchronized (this) {
            if (done) {
                return;
            }
            // If thread A is inside downstream.onNext(x) when thread B calls onNext(y), B queues y
            // and returns; A's drainLoop then delivers y after x.
            if (emitting) {
                q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);
        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        // Errors after termination go to RxJavaPlugins.onError, never to downstream.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean report = true;
        synchronized (this) {
            if (!done) {
                if (emitting) {
                    done = true;

                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }

                    Object error = NotificationLite.error(t);
                    if (delayError) {
                        q.add(error);
                    } else {
                        // setFirst writes the error into the buffer's first slot, so accept meets
                        // it before any queued item and stops there; with delayError it is
                        // appended after them instead.
                        q.setFirst(error);
                    }
                    return;
                }
                done = true;
                emitting = true;
                // This thread now owns emitting and delivers the error itself; report stays true
                // only when a racing thread set done first.
                report = false;
            }
        }
        if (report) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    /**
     * Hands queued notifications to the downstream until the queue is empty
     * or the buffer reports that it is finished.
     */
    public void drainLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // The batch is detached under the lock and replayed outside it, so producers
                // append to a fresh queue meanwhile.
                queue = null;
            }
            // accept returns true on a terminal notification; returning then leaves emitting true,
            // so no later signal reaches the downstream.
            if (q.accept(downstream)) {
                return;
            }
        }
    }

}
