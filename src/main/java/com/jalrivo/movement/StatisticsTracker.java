/*
 * Sends analytics events from a single background HandlerThread, so each track call only posts a
 * job and the jobs run one at a time in posting order. trackEvent and trackAdEvent build a
 * JSONObject for GrowingIO and may copy the pairs into EventQueue under "gio"; trackWithIndex and
 * its wrappers go through StatisticsConfig's EventBuilder instead. Attributes are a flat key,
 * value list, and pairs with an empty key or value are dropped. Track calls post nothing outside
 * the main process; the property setters call GrowingIO directly on the caller's thread.
 */
package com.jalrivo.movement;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.AbstractGrowingIO;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据统计管理类
 */
public class StatisticsTracker {
    /**
     * Started in the static block and not stopped anywhere here, so its looper serves every posted
     * job for the life of the class.
     */
    public static HandlerThread thread;
    public static Handler handler;
    /**
     * 添加统计是否可用标识
     */
    public static final boolean enabled;
    static {
        thread = new HandlerThread("StatisticsThread");
        // Read once when the class loads, so whether this process can track cannot change later.
        enabled = ProcessChecker.isMainProcess(AppInfo2.getContext());
        thread.start();

        // start() must come first: HandlerThread.getLooper() returns null for a thread not yet
        // started, and otherwise waits until the looper exists.
        handler = new Handler(thread.getLooper());
    }

    public static void start() {
        ensureStarted();
    }

    public static void ensureStarted(){
    }

    /**
     * Posts one job that fills param from the pairs, tracks it with GrowingIO, logs it when
     * StatisticsConfig.isDebug(), and, when StatisticsConfig.isGioEnabled(), enqueues the pairs
     * plus the event marker into EventQueue.
     */
    public static void trackEvent(final String event, final String... attributes) {
        if (!enabled) {
            if (StatisticsConfig.isDebug()) {
                LogFacade.info(StatisticsConfig.TAG, "cant't statistics in sub process: event = " + event);
            }
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject param = new JSONObject();
                // The odd-count check throws inside the job, on the handler thread, not at the
                // call site.
                if (StatisticsConfig.isDebug() && null != attributes && (attributes.length % 2 != 0)) {
                    throw new RuntimeException("statisics attributes size %2 != 0");
                }
                boolean isGioEnable = StatisticsConfig.isGioEnabled();
                String[] gioAttributes = null;
                if (null != attributes && (attributes.length >= 2)) {
                    if (isGioEnable) {
                        // Two extra slots at the end carry "event_gio" and the event name, e.g.
                        // {"page", "home"} becomes {"page", "home", "event_gio", event}.
                        gioAttributes = new String[attributes.length + 2];
                    }
                    // i + 1 < length stops before an unpaired trailing key: with three attributes
                    // only the first pair is read.
                    for (int i = 0; i + 1 < attributes.length; i += 2) {
                        // A skipped pair leaves its two slots in gioAttributes null.
                        if (!TextUtils.isEmpty(attributes[i]) && !TextUtils.isEmpty(attributes[i + 1])) {
                            try {
                                param.put(attributes[i], attributes[i + 1]);
                                if (null != gioAttributes) {
                                    gioAttributes[i] = attributes[i];
                                    gioAttributes[i + 1] = attributes[i + 1];
                                }
                            } catch (JSONException e) {
                                // A JSONException drops only that pair; the loop goes on with the
                                // next.
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (null != gioAttributes) {
                    gioAttributes[gioAttributes.length - 2] = "event_gio";
                    gioAttributes[gioAttributes.length - 1] = event;
                }
                // GrowingIO gets the event even when param is empty, e.g. when attributes is null
                // or has a single entry.
                AbstractGrowingIO.getInstance().track(event, param);
                if (StatisticsConfig.isDebug()) {
                    StringBuilder logValue = new StringBuilder(event).append(":").append(param.toString());
                    LogFacade.error(StatisticsConfig.TAG, logValue.toString());
                }
                if (isGioEnable) {
                    EventQueue eventQueue = EventQueue.getInstance();
                    if (null != gioAttributes) {
                        eventQueue.enqueue("gio", gioAttributes);
                    } else {
                        // Without a pair array, EventQueue still gets the marker pair
                        // {"event_gio", event}.
                        eventQueue.enqueue("gio", new String[]{"event_gio", event});
                    }
                }
            }
        });
    }

    /**
     * One attribute, keyed by the event's own name.
     */
    public static void trackEventWithValue(String event, String value) {
        // e.g. trackEventWithValue("share", "link") sends event share with param {"share":
        // "link"}.
        trackEvent(event, event, value);
    }

    public static void trackWithCode(final String eventCategory, final String action, final int eventCode, final String... attributes) {
        // The event name joins category and action with an underscore: ("video", "play") gives
        // "video_play".
        String event = eventCategory + "_" + action;
        trackWithIndex(event, eventCode, attributes);
    }

    public static void trackWithCategory(final String eventCategory, final String action, final String... attributes) {
        // -1 is the code trackWithIndex treats as none, so the builder's send() is called without
        // a code.
        trackWithCode(eventCategory, action, -1, attributes);
    }

    public static void trackWithIndex(final String event, final int eventCode, final String... attributes) {
        if (!enabled) {
            if (StatisticsConfig.isDebug()) {
                LogFacade.info(StatisticsConfig.TAG, "cant't statistics in sub process: event = " + event);
            }
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike trackEvent, this job calls neither GrowingIO nor EventQueue; the builder
                // made from the app context and event name does the sending.
                StatisticsConfig.EventFactory.EventBuilder builder = new StatisticsConfig.EventFactory.EventBuilder(AppInfo2.getContext(), event);
                if (StatisticsConfig.isDebug() && null != attributes && (attributes.length % 2 != 0)) {
                    throw new RuntimeException("statisics attributes size %2 != 0");
                }
                if (null != attributes && (attributes.length >= 2)) {
                    for (int i = 0; i < attributes.length; i += 2) {
                        if (!TextUtils.isEmpty(attributes[i]) && !TextUtils.isEmpty(attributes[i + 1])) {
                            builder.put(attributes[i], attributes[i + 1]);
                        }
                    }
                }
                StatisticsTracker.start();
                // Only -1 selects send(); every other value, 0 included, is passed to
                // send(eventCode).
                if (eventCode == -1) {
                    builder.send();
                } else {
                    builder.send(eventCode);
                }
            }
        });
    }

    /**
     * Same flow as trackEvent, except that EventQueue gets a copy only for the "adReceiver" event
     * with at least two attributes; other ad events reach GrowingIO alone.
     */
    public static void trackAdEvent(final String event, final String... attributes) {
        if (!enabled) {
            if (StatisticsConfig.isDebug()) {
                LogFacade.info(StatisticsConfig.TAG, "cant't statistics in sub process: event = " + event);
            }
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject param = new JSONObject();
                if (StatisticsConfig.isDebug() && null != attributes && (attributes.length % 2 != 0)) {
                    throw new RuntimeException("statisics attributes size %2 != 0");
                }
                boolean isGioEnable = StatisticsConfig.isGioEnabled();
                String[] gioAttributes = null;
                if (null != attributes && (attributes.length >= 2)) {
                    if (isGioEnable && TextUtils.equals("adReceiver", event)) {
                        gioAttributes = new String[attributes.length + 2];
                    }
                    for (int i = 0; i < attributes.length; i += 2) {
                        if (!TextUtils.isEmpty(attributes[i]) && !TextUtils.isEmpty(attributes[i + 1])) {
                            try {
                                param.put(attributes[i], attributes[i + 1]);
                                if (null != gioAttributes) {
                                    gioAttributes[i] = attributes[i];
                                    gioAttributes[i + 1] = attributes[i + 1];
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (null != gioAttributes) {
                    gioAttributes[gioAttributes.length - 2] = "event_gio";
                    gioAttributes[gioAttributes.length - 1] = event;
                }
                AbstractGrowingIO.getInstance().track(event, param);
                if (StatisticsConfig.isDebug()) {
                    StringBuilder logValue = new StringBuilder(event).append(":").append(param.toString());
                    LogFacade.error(StatisticsConfig.TAG, logValue.toString());
                }
                // There is no marker-only fallback here, unlike trackEvent: without gioAttributes
                // nothing is enqueued.
                if (isGioEnable && null != gioAttributes) {
                    EventQueue eventQueue = EventQueue.getInstance();
                    eventQueue.enqueue("gio", gioAttributes);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and skips the main-process check; the visitor object sent holds
     * just this one key.
     */
    public static void setUserProperty(String key, String value) {
        try {
            JSONObject visitor = new JSONObject();
            visitor.put(key, value);
            AbstractGrowingIO.getInstance().setVisitor(visitor);

            if (StatisticsConfig.isDebug()) {
                StringBuilder message = new StringBuilder();
                message.append("update visit user property:\n").append(key).append("=").append(value);
                LogFacade.info(StatisticsConfig.TAG, message.toString());
            }
        } catch (JSONException e) {
            // A JSONException, e.g. from a null key, is printed and the property is not set.
            e.printStackTrace();
        }
    }

    public static void setProperty(String key, String value) {
        setUserProperty(key, value);
    }

    public static void setUserProperties(Map<String, String> properties) {
        // A null or empty map returns at once; any Throwable from building the object or from
        // GrowingIO is caught and dropped.
        if (null != properties && !properties.isEmpty()) {
            try {
                JSONObject visitor = new JSONObject(properties);
                AbstractGrowingIO.getInstance().setVisitor(visitor);
                if (StatisticsConfig.isDebug()) {
                    LogFacade.info(StatisticsConfig.TAG, "update visit user properties:\n" + properties);
                }
            } catch (Throwable e) {
                // ignore
            }
        }
    }

}
