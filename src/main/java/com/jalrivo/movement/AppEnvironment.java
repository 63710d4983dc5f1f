/*
 * Holds install and ad settings in static singletons. One AppEnvironment instance carries mutable
 * public fields and setters, next to shared Config, AdIds and ShowTimes holders. Strings start
 * empty and are filled in by callers. getEnvironment turns the channel and ad fields into a string
 * map. The Android id is read from system settings on each call, and the channel comes from
 * ChannelHolder rather than from the adChannel field.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app knows about its install and its ad set-up: channel, ad strategy, ids and the
 * screen's navigation bar.
 */
public class AppEnvironment {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    public static final AppEnvironment instance = new AppEnvironment();
    /**
     * Static, so getConfig and getAppId always read this one shared object.
     */
    public static final Config config = new Config();
    public static final ShowTimes showTimes = new ShowTimes();
    /**
     * Set while the app is under a store's review; ad and reward entries then stay hidden.
     */
    public static boolean auditMode;

    public final AdIds adIds = new AdIds();
    public String adStrategy = "";
    public String adGroup = "";
    public String adChannel = "";
    public String unionSite = "";
    public String campaignId = "";
    public String oaid = "";
    public boolean adEnabled = true;
    public boolean wallpaperSet;
    public int navigationBarHeight;

    public static AppEnvironment getInstance() {
        return instance;
    }

    public static boolean isAuditMode() {
        return auditMode;
    }

    public static ShowTimes getTimeStore() {
        return showTimes;
    }

    public Config getConfig() {
        return config;
    }

    public AdIds getAdConfig() {
        return adIds;
    }

    public String getAppId() {
        return config.getAppId();
    }

    public String getChannel() {
        return ChannelHolder.getChannelName();
    }

    public String getUnionSite() {
        return unionSite;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAndroidId() {
        Context context = AppInfo2.getContext();
        // Returns an empty string until AppInfo2 has a context. After that it reads ANDROID_ID
        // from the system settings on every call, without caching.
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    public void setAdStrategy(String adStrategy) {
        this.adStrategy = adStrategy;
    }

    public void setAdGroup(String adGroup) {
        this.adGroup = adGroup;
    }

    public void setAdChannel(String adChannel) {
        this.adChannel = adChannel;
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public void setWallpaperSet(boolean wallpaperSet) {
        this.wallpaperSet = wallpaperSet;
    }

    /**
     * The environment as key/value pairs, for the statistics queue.
     */
    public Map<String, String> getEnvironment() {
        Map<String, String> env = new HashMap<>();
        // The channel here comes from ChannelHolder, not from adChannel, so the map can carry two
        // different channel values.
        env.put("channel", getChannel());
        env.put("adStrategy", adStrategy);
        env.put("adGroup", adGroup);
        env.put("adChannel", adChannel);
        // Stored as the text true or false, since the map holds only strings.
        env.put("adEnabled", String.valueOf(adEnabled));
        return env;
    }

    public static class Config {
        public String appId = "";
        public boolean logEnabled;

        public String getAppId() {
            return appId;
        }

        public boolean isLogEnabled() {
            return logEnabled;
        }
    }

    public static class AdIds {
        public String videoAdId = "";

        public String getVideoAdId() {
            return videoAdId;
        }
    }

    /**
     * When an ad was last shown, for the ads' cool-down.
     */
    public static class ShowTimes {
        public long lastShowTime;

        public long getLastShowTime() {
            return lastShowTime;
        }

        public boolean checkCooldown(long cooldownMillis) {
            // True once at least cooldownMillis have passed since lastShowTime. For example, a
            // last show 1000 ms ago with a 3000 ms cooldown gives false. While lastShowTime is
            // still 0, the difference is the whole epoch time, so any ordinary cooldown passes.
            return System.currentTimeMillis() - lastShowTime >= cooldownMillis;
        }
    }
}
