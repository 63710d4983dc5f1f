/*
 * postDelayed wraps each runnable and adds the wrapper to its host's list, then posts it to a
 * main-thread Handler. The wrapper removes itself from that list when it runs. cancelAllTasks
 * takes the host's list out of the map and removes each pending wrapper from the Handler. Every
 * list change holds the class lock.
 */
package com.jalrivo.movement;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Posts each host's tasks on the main thread and keeps them, so that the host can cancel those
 * still pending.
 */
public class DelayedTaskHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * With weak keys, a host that is garbage collected drops its entry even without
     * cancelAllTasks.
     */
    public static final Map<DelayedTaskHost, List<Runnable>> tasks = new WeakHashMap<>();

    public static synchronized boolean postDelayed(DelayedTaskHost host, final Runnable runnable, long delay) {
        List<Runnable> list = tasks.get(host);
        if (list == null) {
            list = new ArrayList<>();
            tasks.put(host, list);
        }
        // The wrapper keeps this list, so it removes itself from the list it was added to even
        // after a cancel has dropped the host's entry.
        final List<Runnable> hostTasks = list;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                synchronized (DelayedTaskHelper.class) {
                    // Self-removal keeps the list to pending tasks only, so it does not grow with
                    // every post.
                    hostTasks.remove(this);
                }
                runnable.run();
            }
        };
        hostTasks.add(task);
        return handler.postDelayed(task, delay);
    }

    /**
     * Like postDelayed, but an exception thrown by the task is logged instead of thrown.
     */
    public static boolean postDelayedSafely(DelayedTaskHost host, final Runnable runnable, long delay) {
        return postDelayed(host, new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    Logger4.error("DelayedTaskHelper", String.valueOf(e));
                }
            }
        }, delay);
    }

    public static synchronized void cancelAllTasks(DelayedTaskHost host) {
        // Once the list is removed, the next postDelayed for this host starts a new one.
        List<Runnable> list = tasks.remove(host);
        if (list != null) {
            for (Runnable task : list) {
                handler.removeCallbacks(task);
            }
        }
    }
}
