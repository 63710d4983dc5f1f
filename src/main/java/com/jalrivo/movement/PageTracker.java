package com.jalrivo.movement;

import android.os.SystemClock;

import org.json.JSONObject;

/**
 * Times the page on screen for the statistics, and reads one item of the remote config.
 */
public class PageTracker {
    public static final PageTracker instance = new PageTracker();
    public String currentPage;
    public long pageStartTime;

    public static PageTracker getInstance() {
        return instance;
    }

    public static void onPageShow(String page) {
        instance.currentPage = page;
        instance.pageStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Reports how long the shown page stayed on screen.
     */
    public static void onPageHide() {
        if (instance.currentPage == null) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - instance.pageStartTime;
        StatisticsTracker.trackEvent("pageStay", "page", instance.currentPage, "duration", String.valueOf(duration));
        instance.currentPage = null;
    }

    /**
     * A page came back to the screen: its time is counted from here.
     */
    public void onPageResume() {
        pageStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * The config item with this id, parsed by the given parser, or null when the app has not
     * received it.
     */
    public Object getConfig(int id, Class<? extends BaseParser> parserClass) {
        JSONObject config = ConfigStore.getConfig();
        JSONObject item = config == null ? null : config.optJSONObject(String.valueOf(id));
        if (item == null) {
            return null;
        }
        try {
            return parserClass.newInstance().fromJson(item);
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}
