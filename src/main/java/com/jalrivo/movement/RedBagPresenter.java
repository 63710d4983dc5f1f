package com.jalrivo.movement;

import android.app.Activity;

/**
 * The ads of one red bag (its id, ad unit and position): the banner in the red-bag page's
 * container, the full-screen ad before the result, and the red bag's countdown config.
 */
public class RedBagPresenter extends AdLoader2 {

    public RedBagPresenter(long redBagId, String adUnit, String position) {
        super(null, 120, redBagId, adUnit, null, null, position, adUnit);
    }

    /**
     * Loads the banner at the screen's width; it shows in the host's container once loaded. The
     * style, show flag and listener are what the ad SDK was handed; the banner takes none.
     */
    public void loadAd(Activity activity, int style, boolean showNow, Object listener) {
        loadAd(activity, DensityUtils.getScreenWidthDp(), 0);
    }

    /**
     * Null when the ad registry holds no countdown for this red bag.
     */
    public RedBagConfigs.CountdownConfig getCountdownConfig() {
        return (RedBagConfigs.CountdownConfig) AdRegistry.getInstance().findConfig(adType, adId, RedBagConfigs.class, null);
    }

    public void reportEntrance(long redBagId) {
        StatisticsTracker.trackEvent("redBagEntrance", "redBagId", String.valueOf(redBagId), "position", position);
    }

    /**
     * Shows the full-screen ad; the task runs when it is closed, or at once when no ad comes.
     */
    public void show(Activity activity, int times, boolean showDirectly, final DelayedTask task) {
        final AdListener noAd = new AdListener() {
            @Override
            public void onAdFailed(String message) {
                task.execute();
            }
        };
        AdLoader loader = new AdLoader(activity, adId, placement, position) {
            @Override
            public AdListener getListener() {
                return noAd;
            }
        };
        loader.setShowDirectly(showDirectly);
        loader.loadAd(activity, task);
    }
}
