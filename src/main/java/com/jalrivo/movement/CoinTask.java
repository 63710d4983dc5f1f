/*
 * Two flows share one callback: the seconds constructor feeds start, whose timer reports through
 * onProgress and ends in finishTask, while the ad-id constructor feeds preload, showAd and the
 * load listener that ends in giveReward. The flag showWhenLoaded joins showAd to the asynchronous
 * load, so a video asked for before it has loaded is shown, or its failure reported, at most once.
 * Every reward path reports coinValue, which stays 0 until setCoinKey sets it. After release or
 * destroy the callback is null, so later events report nothing.
 */
package com.jalrivo.movement;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.money.common.util.SceneStatistics;

import java.util.Map;

/**
 * A coin reward earned by time or by a video. Made with a number of seconds, it counts them down
 * and then hands out its coins (reward hands them out at once). Made with an ad id, it loads a
 * reward video and reports the reward, or the failure when no video plays; an ad-free task
 * rewards without a video.
 */
public class CoinTask {
    /**
     * Passed to onFailed only when showAd was waiting for the video and the load failed.
     */
    public static final int FAIL_NO_AD = 1;

    /**
     * Every method has an empty default body, so a listener overrides only the events it needs.
     */
    public interface Callback {
        /**
         * While ticking, duration is the seconds elapsed, coin is 0 and finish is false;
         * finishTask passes coinValue and true.
         */
        default void onProgress(int duration, int coin, boolean finish) {
        }

        default void onFailed(int code) {
        }

        /**
         * giveReward always passes balance 0 and isAddBalance false.
         */
        default void onReward(int addCoin, int balance, boolean isAddBalance) {
        }

        default void onSuccess(int gold, int adProvider, boolean rewardNotEnough) {
        }
    }

    public Activity activity;
    public Callback callback;
    public boolean adFree;

    public int seconds;
    public Map<String, String> params;
    public Map<String, String> extras;
    public String taskKey;
    public String taskLabel;
    public String alias;
    public String coinKey = "coinDouble";
    public int coinValue;
    public CountDownTimer timer;
    /**
     * Seconds counted in the current countdown; start resets it to 0, and reward never reports
     * less than it.
     */
    public int elapsed;

    public String adId;
    public long sceneAdId;
    public Class<?> configClass;
    public String position;
    public String entry;
    public AdConfig.AdConfigBase config;
    /**
     * Gathers the pairs from setEventParams and setStatisticsSource; preload hands it to
     * newInstance for each new request.
     */
    public SceneStatistics.AdStatisticBuilder statisticBuilder = new SceneStatistics.AdStatisticBuilder();
    public AdManager.AdRequest request;
    /**
     * Set by showAd when no ad is cached; the first onAdLoaded or onAdFailed clears it.
     */
    public boolean showWhenLoaded;

    public CoinTask(Activity activity, int seconds, Map<String, String> params, Map<String, String> extras, String taskKey, String taskLabel, String aliasSuffix) {
        this.activity = activity;
        this.seconds = seconds;
        this.params = params;
        this.extras = extras;
        this.taskKey = taskKey;
        this.taskLabel = taskLabel;
        // For example taskKey "walk" with suffix "_2" gives the alias "walk_2".
        this.alias = taskKey + aliasSuffix;
    }

    public CoinTask(Activity activity, String adId, long sceneAdId, Class<?> configClass, Object extra, String position, String entry) {
        this.activity = activity;
        this.adId = adId;
        this.sceneAdId = sceneAdId;
        this.configClass = configClass;
        this.position = position;
        this.entry = entry;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setAdFree(boolean adFree) {
        this.adFree = adFree;
    }

    /**
     * Same as setAdFree: true makes showAd reward without a video.
     */
    public void setEnabled(boolean enabled) {
        setAdFree(enabled);
    }

    public String getAlias() {
        return alias;
    }

    public void setCoinKey(String coinKey, int coinValue) {
        this.coinKey = coinKey;
        this.coinValue = coinValue;
    }

    public void setConfig(AdConfig.AdConfigBase config) {
        this.config = config;
    }

    /**
     * Writes to the same builder as setStatisticsSource, so a repeated key goes to the one builder
     * either way.
     */
    public void setEventParams(String key, String value) {
        statisticBuilder.addKeyValue(key, value);
    }

    public void setStatisticsSource(String key, String value) {
        statisticBuilder.addKeyValue(key, value);
    }

    /**
     * Counts the seconds down; each second is reported, and the end hands out the coins.
     */
    public void start(int mode) {
        // Cancelling first keeps a repeated start from leaving two timers that would both call
        // finishTask.
        stop();
        elapsed = 0;
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example seconds 10 and 7400 ms left: ceil(7.4) is 8, so elapsed is 2; a part
                // second still left counts as not yet elapsed.
                elapsed = seconds - (int) Math.ceil(millisUntilFinished / 1000.0);
                if (callback != null) {
                    callback.onProgress(elapsed, 0, false);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before finishTask so a later stop finds no timer to cancel.
                timer = null;
                finishTask(seconds);
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void destroy() {
        stop();
        callback = null;
    }

    /**
     * Hands out the coins now.
     */
    public void reward(int duration, int rewardType, int rewardSource, int rewardValue) {
        stop();
        // For example reward(3, ...) after 5 ticked seconds reports 5.
        finishTask(Math.max(duration, elapsed));
    }

    public void finishTask(int duration) {
        if (callback != null) {
            callback.onProgress(duration, coinValue, true);
        }
    }

    public String getPlacementId() {
        // A config with a non-empty placement id wins; otherwise, with no config as well, the
        // constructor's adId is used.
        return config != null && !TextUtils.isEmpty(config.getPlacementId()) ? config.getPlacementId() : adId;
    }

    /**
     * Loads the reward video ahead of showAd.
     */
    public void preload() {
        // No new load while ad-free, while the current request is still loading, or while its ad
        // is already cached.
        if (adFree || (request != null && (request.isLoading() || AdManager.getInstance().hasCachedAd(request.getKey(), null)))) {
            return;
        }
        // Replaces the earlier request; the listener below always reads the field, so it acts on
        // the newest request.
        request = AdManager.getInstance().createRequest();
        request.setRequestType(AdManager.REQUEST_REWARD_VIDEO);
        request.setPlacementId(getPlacementId());
        request.setPlacementKey(position);
        request.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder));
        request.setActivity(activity);
        request.setReward(entry, 0);
        request.setListener(new AdInteractionListener() {
            @Override
            public void onAdLoaded(AdEvent adEvent) {
                // Shows only when showAd is waiting; otherwise the loaded ad is left for a later
                // showAd.
                if (showWhenLoaded) {
                    showWhenLoaded = false;
                    ((ShowableAd) adEvent).show(activity);
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onAdFailed(AdEvent adEvent, String errorMsg) {
                // A failure during a plain preload is silent; only a waiting showAd hears of it.
                if (showWhenLoaded) {
                    showWhenLoaded = false;
                    if (callback != null) {
                        callback.onFailed(FAIL_NO_AD);
                    }
                }
            }

            @Override
            public void onAdShown(AdEvent adEvent) {
            }

            @Override
            public void onAdReward(AdEvent adEvent) {
                giveReward();
            }

            @Override
            public void onAdClosed(AdEvent adEvent) {
                // Drops the closed ad from the cache, so the next showAd cannot show it again and
                // has to load anew.
                AdManager.getInstance().removeAd(request.getKey());
            }
        });
        AdManager.getInstance().loadAd(activity, request);
    }

    /**
     * Plays the video (loading it first when needed) and rewards when it is watched; ad free, it
     * rewards at once.
     */
    public void showAd(int scene, int coin, int multiple, int extra) {
        if (adFree) {
            giveReward();
            return;
        }
        // A cached ad is shown at once, with no wait for a load.
        if (request != null && AdManager.getInstance().hasCachedAd(request.getKey(), null)) {
            ((ShowableAd) AdManager.getInstance().getCachedAd(request.getKey())).show(activity);
            return;
        }
        // Set before loading so the listener shows the video as soon as it arrives.
        showWhenLoaded = true;
        // A request still loading is kept, because its listener will show the video. Any other
        // request is dropped, so that preload's guard, which returns when an ad is cached, does
        // not stop the new load.
        if (request == null || !request.isLoading()) {
            request = null;
            preload();
        }
    }

    /**
     * Same as showAd.
     */
    public void report(int scene, int coin, int multiple, int extra) {
        showAd(scene, coin, multiple, extra);
    }

    public void giveReward() {
        if (callback != null) {
            // onReward is called before onSuccess, and both carry coinValue.
            callback.onReward(coinValue, 0, false);
            callback.onSuccess(coinValue, 0, false);
        }
    }

    public void release() {
        stop();
        if (request != null) {
            // Removing the cached ad and detaching the listener means a late load or reward event
            // does not reach this task.
            AdManager.getInstance().removeAd(request.getKey());
            request.setListener(null);
            request = null;
        }
        callback = null;
        activity = null;
    }
}
