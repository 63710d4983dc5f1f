/*
 * Keeps one shared tracker that stores the most recent lifecycle event name and the class name of
 * the activity it came from. Callers report each activity callback through the matching method.
 * resume and pause first pass the activity to the four registered listeners, in the order they
 * were added, and then record the event. describe returns the stored pair as text.
 */
package com.jalrivo.movement;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class LifecycleTracker {
    public List<LifecycleListener> listeners = new ArrayList<>();
    public String eventName;
    public static LifecycleTracker instance;

    public String activityName;

    /**
     * Listener order is fixed here and decides the order in which resume and pause notify them.
     */
    public LifecycleTracker() {
        listeners.add(new SessionListener());
        listeners.add(new PageListener());
        listeners.add(new DurationListener());
        listeners.add(new VisibilityListener());
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share a single instance.
     */
    public static synchronized LifecycleTracker getInstance() {

        if (instance == null) {
            instance = new LifecycleTracker();
        }

        return instance;
    }

    public void create(Activity activity) {
        record(activity, "onCreate");
    }

    public void start(Activity activity) {
        record(activity, "onStart");
    }

    public void resume(Activity activity) {
        // Listeners run before the event is recorded, so while they run describe still reports the
        // previous event.
        for (LifecycleListener listener : listeners) {
            listener.onResume(activity);
        }
        record(activity, "onResume");
    }

    public void pause(Activity activity) {
        for (LifecycleListener listener : listeners) {
            listener.onPause(activity);
        }
        record(activity, "onPause");
    }

    public void stop(Activity activity) {
        record(activity, "onStop");
    }

    public void destroy(Activity activity) {
        record(activity, "onDestroy");
    }

    /**
     * Returns the literal string "null" until both parts are set; for an activity of class a.B
     * after resume it yields "a.B:onResume".
     */
    public String describe() {
        if (eventName == null || activityName == null) {
            return "null";
        }
        return activityName + ":" + eventName;
    }

    public final void record(Activity activity, String eventName) {
        // A null activity keeps the previous activity name but still updates the event name, so
        // describe can pair an old activity with a new event.
        if (activity != null) {
            this.activityName = activity.getClass().getName();
        }
        this.eventName = eventName;
    }
}
