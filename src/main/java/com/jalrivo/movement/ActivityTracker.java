/*
 * Follows every activity in the process through Android lifecycle callbacks, using one shared
 * instance from getInstance. onActivityStarted and onActivityStopped keep a count of started
 * activities. That count decides when the app has gone to the background, when RedBagManager,
 * RedBagTaskManager, StepSyncManager and AdPreloadManager are started or stopped, and when a
 * switch splash is launched on return. Activities that AdManager deems trackable are kept in a
 * copy-on-write list. finishAllActivities and ExitReceiver finish the activities in that list,
 * clear it and call AdManager.onExit. While enabled is false, the create, destroy and tracking
 * paths return early, but counting and manager notifications still run.
 */
package com.jalrivo.movement;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jalrivo.movement.mvp.view.activity.SplashSwitchAdActivity;
import com.money.common.util.SceneStatistics;
import com.ui.Abn;
import com.ui.Abnn;
import com.ui.ApA;
import com.ui.BaseSplashAdActivity;
import com.ui.CAct;
import com.ui.LpA;
import com.ui.SCMAct;
import com.ui.ads.IFMI;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static ActivityTracker instance;

    /**
     * Started minus stopped activities, ignoring ApA, Abnn, CAct and SCMAct instances; 0 means no
     * counted activity is visible, which onActivityStopped treats as being in the background.
     */
    public int startedCount = 0;
    public String currentTag;

    /**
     * Weak references, so these two fields do not keep an activity alive; onActivityDestroyed
     * clears each one that points at the destroyed activity.
     */
    public WeakReference<Activity> currentActivity;
    public WeakReference<Activity> firstActivity;
    /**
     * Entries come from trackActivity, and the same activity can be added more than once because
     * onActivityStarted re-tracks an activity the user returns to. Copy-on-write lets loops remove
     * or finish entries while they iterate a snapshot.
     */
    public CopyOnWriteArrayList<Activity> activities;

    public Context appContext;
    public ExitReceiver exitReceiver;
    /**
     * Stays 0 until the app first goes to the background, which keeps the switch splash from
     * appearing on a cold start.
     */
    public long lastBackgroundTime;

    /**
     * Gates shouldSkip, shouldTrack and setStatEnabled; it is false by default, so those paths do
     * nothing until it is set.
     */
    public boolean enabled;
    public boolean statEnabled;
    /**
     * When true, going to the background still records the time but skips the four managers' stop
     * calls.
     */
    public boolean backgroundSuppressed;
    public SceneStatistics.AdStatisticBuilder statisticBuilder;
    /**
     * Creation time in milliseconds keyed by activity.toString(); filled only while statistics are
     * on and a builder is set, and consumed in onActivityDestroyed.
     */
    public Map<String, Long> startTimes = new HashMap<>();

    static {
        ErrorMessages.getString("");
    }

    public ActivityTracker() {
        appContext = AppInfo2.getContext();
        activities = new CopyOnWriteArrayList<>();
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still build a single tracker.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /**
     * Drops destroyed activities before answering, so the result counts live ones only; removing
     * inside the loop is allowed because the iterator walks a snapshot.
     */
    public boolean hasActivities() {
        if (activities != null) {
            for (Activity activity : activities) {
                if (activity.isDestroyed()) {
                    activities.remove(activity);
                }
            }
        }
        return activities != null && activities.size() != 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (shouldSkip(activity)) {
            return;
        }
        // A newly created activity becomes both current and first; trackActivity then decides
        // whether it joins the list.
        currentActivity = new WeakReference<>(activity);
        firstActivity = new WeakReference<>(activity);
        trackActivity(activity);
        String activityName = activity.getClass().getName();

        // Without statistics or a builder, no creation event is sent and no start time is stored,
        // so this activity's lifetime is never reported later.
        if (statEnabled && statisticBuilder != null) {
            statisticBuilder
                    .addKeyValue(ErrorMessages.getString(""), activityName)
                    .statistic(ErrorMessages.getString(""));
            startTimes.put(activity.toString(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (shouldSkip(activity)) {
            return;
        }
        // Compared by identity against the referent; a cleared or different referent leaves the
        // field unchanged.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
        if (firstActivity != null && firstActivity.get() == activity) {
            firstActivity = null;
        }
        activities.remove(activity);

        // 按 Activity 存活时长分档上报
        if (startTimes.containsKey(activity.toString())) {
            long diff = System.currentTimeMillis() - startTimes.get(activity.toString());
            // Removed before reporting, so each recorded activity is reported at most once.
            startTimes.remove(activity.toString());
            // Caps the map: if more than 8 stale entries remain, from activities whose destroy
            // never matched, all of them are dropped and their lifetimes are lost.
            if (startTimes.size() > 8) {
                startTimes.clear();
            }

            // A negative span, such as after the clock is set back, is discarded without a report.
            if (diff < 0) {
                return;
            }

            String key;
            // Buckets are half-open: created at 10000 and destroyed at 11200 gives 1200, which is
            // not under 1000 but is under 2000, so the third key is used; 5000 and above share the
            // last key.
            if (diff < 500) {
                key = ErrorMessages.getString("");
            } else if (diff < 1000) {
                key = ErrorMessages.getString("");
            } else if (diff < 2000) {
                key = ErrorMessages.getString("");
            } else if (diff < 5000) {
                key = ErrorMessages.getString("");
            } else {
                key = ErrorMessages.getString("");
            }

            statisticBuilder
                    .addKeyValue(ErrorMessages.getString(""), activity.getClass().getName())
                    .addKeyValue(ErrorMessages.getString(""), key)
                    .statistic(ErrorMessages.getString(""));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (shouldSkip(activity)) {
            return;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (shouldSkip(activity)) {
            return;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!(activity instanceof ApA)
                && !(activity instanceof Abnn)
                && !(activity instanceof CAct)
                && !(activity instanceof SCMAct)) {
            // Counting happens before the shouldSkip check, so it runs even while tracking is
            // disabled.
            startedCount++;
            // Back from the background: the switch splash shows over the screen the user returns
            // to. A splash itself gets none.
            if (startedCount == 1 && lastBackgroundTime > 0 && !(activity instanceof BaseSplashAdActivity)
                    && !(activity instanceof SplashSwitchAdActivity)) {
                // Needs lastBackgroundTime above 0, so the count reaching 1 on the first launch of
                // the process does not trigger the splash.
                activity.startActivity(new Intent(activity, SplashSwitchAdActivity.class));
            }
        }
        // These run for every started activity, excluded types included, so the managers get one
        // call per start rather than one per return to the foreground.
        RedBagManager.getInstance().onAppStarted();
        RedBagTaskManager.getInstance().onStart();
        StepSyncManager.getInstance().onStart();
        AdPreloadManager.getInstance().onStart();

        if (shouldSkip(activity)) {
            return;
        }
        // A returning activity that differs from the current one is tracked again; when
        // currentActivity is null nothing is added here.
        if (currentActivity != null && activity != currentActivity.get()) {
            trackActivity(activity);
        }
        currentActivity = new WeakReference<>(activity);
        // firstActivity moves here only for activities that fail shouldTrack.
        if (!shouldTrack(activity)) {
            firstActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!(activity instanceof ApA)
                && !(activity instanceof Abnn)
                && !(activity instanceof CAct)
                && !(activity instanceof SCMAct)) {
            // The new count is passed to IFMI.sAC after every decrement.
            startedCount--;
            IFMI.sAC(startedCount);
        }
        // This check and the one below run for every stopped activity, so an excluded type
        // stopping while the count is 0 refreshes the background time and repeats the stop calls.
        if (!hasStartedActivities()) {
            lastBackgroundTime = System.currentTimeMillis();
            BackgroundTimer.getInstance().recordLastBackground();
        }
        // Using <= 0 also covers a negative count, which a stop without a matching counted start
        // would produce.
        if (startedCount <= 0 && !backgroundSuppressed) {
            RedBagManager.getInstance().onAppStopped();
            RedBagTaskManager.getInstance().onStop();
            StepSyncManager.getInstance().onStop();
            AdPreloadManager.getInstance().onStop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public boolean hasStartedActivities() {
        return startedCount > 0;
    }

    /**
     * Listens for two actions; unregisterReceiver does nothing unless this ran first.
     */
    public void registerReceiver() {
        exitReceiver = new ExitReceiver();
        IntentFilter intentFilter = new IntentFilter(ErrorMessages.getString(""));
        intentFilter.addAction(ErrorMessages.getString(""));
        appContext.registerReceiver(exitReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        if (exitReceiver != null) {
            appContext.unregisterReceiver(exitReceiver);
        }
    }


    public long getLastBackgroundTime() {
        return lastBackgroundTime;
    }

    public void setCurrentTag(String currentTag) {
        this.currentTag = currentTag;
    }

    /**
     * Disabled means nothing is trackable; otherwise AdManager.isTrackable decides.
     */
    public final boolean shouldTrack(Activity activity) {
        if (!enabled) {
            return false;
        }
        return AdManager.isTrackable(activity);
    }

    /**
     * True when disabled or for a null activity; every lifecycle path that consults it returns
     * early on true.
     */
    public final boolean shouldSkip(Activity activity) {
        if (!enabled) {
            return true;
        }
        return activity == null;
    }

    /**
     * Ignored while disabled, so statistics can be switched only after enabled is set.
     */
    public void setStatEnabled(boolean statEnabled) {
        if (!enabled) {
            return;
        }
        this.statEnabled = statEnabled;
    }

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder builder) {
        // Keeps the builder returned by newInstance rather than the argument itself.
        this.statisticBuilder = SceneStatistics.AdStatisticBuilder.newInstance(builder);
    }

    /**
     * Stub_Standard_Portrait_Activity instances are additionally set up to show over the lock
     * screen.
     */
    public final void trackActivity(final Activity activity) {
        if (!shouldTrack(activity)) {
            return;
        }
        activity.getIntent();
        activities.add(activity);
        if (activity instanceof Stub_Standard_Portrait_Activity) {
            Window window = activity.getWindow();
            if (window != null) {
                // Show-when-locked is skipped on ROM groups B and C; from P on the Activity method
                // is used, before that the window flag.
                if (!RomUtils.isRomGroupC() && !RomUtils.isRomGroupB()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.setShowWhenLocked(true);
                    } else {
                        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                    }
                }
                // Keyguard dismissal is requested whatever the ROM group.
                window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            }
        }
    }

    /**
     * Synchronized so two callers cannot interleave finishing and clearing.
     */
    public final synchronized void finishAllActivities() {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        // An exception while finishing stops the loop but is swallowed, so the list is still
        // cleared and AdManager.onExit still runs.
        try {
            for (Activity activity : activities) {
                // Abn instances are not finished but are still dropped from the list by the clear
                // below.
                if (!(activity instanceof Abn) && !activity.isDestroyed()) {
                    activity.finish();
                }
            }
        } catch (Exception ignored) {
        }
        activities.clear();

        // currentTag, set through setCurrentTag, goes to AdManager.onExit and is then reset so a
        // later exit does not reuse it.
        AdManager.getInstance().onExit(currentTag);
        currentTag = null;
    }

    /**
     * Inner class, so it reads and clears the tracker's activities and currentTag directly.
     */
    public class ExitReceiver extends BroadcastReceiver {

        /**
         * The extra name and the three values that make the second action call
         * finishAllActivities.
         */
        public final String extraKey = ErrorMessages.getString("");
        public final String firstValue = ErrorMessages.getString("");
        public final String secondValue = ErrorMessages.getString("");
        public final String thirdValue = ErrorMessages.getString("");

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (TextUtils.equals(action, ErrorMessages.getString(""))) {
                // First action: finishes tracked activities except LpA instances, without the lock
                // that finishAllActivities holds; an empty list skips AdManager.onExit as well.
                if (activities != null && !activities.isEmpty()) {
                    for (Activity activity : activities) {
                        if (!(activity instanceof LpA) && !activity.isDestroyed()) {
                            activity.finish();
                        }
                    }
                    activities.clear();
                    AdManager.getInstance().onExit(currentTag);
                    currentTag = null;
                }
            } else if (TextUtils.equals(action, ErrorMessages.getString(""))) {
                // Second action: a null or unmatched extra does nothing; a match calls
                // finishAllActivities, which spares Abn rather than LpA.
                String extra = intent.getStringExtra(extraKey);
                if (TextUtils.equals(extra, firstValue)
                        || TextUtils.equals(extra, secondValue)
                        || TextUtils.equals(extra, thirdValue)) {
                    finishAllActivities();
                }
            }
        }
    }
}
