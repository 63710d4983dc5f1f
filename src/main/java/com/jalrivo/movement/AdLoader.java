/*
 * Wraps one AdManager request for a reward video of one placement and forwards its callbacks to
 * the attached view when that view is an AdListener. loadAd builds the request, with statistics
 * keyed by the scene, and hands it to AdManager. show takes the cached ad under the request key
 * and keeps the task; onAdClosed removes the ad from the cache and then runs the task. With
 * showDirectly set, a successful load shows the ad at once using the task given to loadAd. destroy
 * drops the task, the cached ad and the request, then detaches the view.
 */
package com.jalrivo.movement;

import android.app.Activity;

import com.evvemex.base.framework.BasePresenter;
import com.money.common.util.SceneStatistics;

/**
 * A full-screen (video) ad of one placement for a screen. The screen, when it is an AdListener,
 * hears how the ad goes; a task handed to show runs once the shown ad is closed.
 */
public class AdLoader extends BasePresenter<BaseView> {
    public Activity activity;
    public long adId;
    public String adScene;
    public String statisticEntrance;
    public String position;
    public String entry;
    public boolean showDirectly;
    public AdManager.AdRequest request;
    /**
     * Set by show and cleared in onAdClosed before it runs, so a task runs at most once per show.
     */
    public DelayedTask pendingTask;

    public AdLoader(Activity activity, long adId, String adScene, String statisticEntrance) {
        this(activity, adId, adScene, statisticEntrance, null, null);
    }

    public AdLoader(Activity activity, long adId, String adScene, String statisticEntrance, String position, String entry) {
        super(activity);
        this.activity = activity;
        this.adId = adId;
        this.adScene = adScene;
        this.statisticEntrance = statisticEntrance;
        this.position = position;
        this.entry = entry;
    }

    public void setShowDirectly(boolean showDirectly) {
        this.showDirectly = showDirectly;
    }

    public AdListener getListener() {
        Object view = getView();
        return view instanceof AdListener ? (AdListener) view : null;
    }

    public String getKey() {
        return request == null ? null : request.getKey();
    }

    /**
     * Requests the ad; with showDirectly set it shows as soon as it is loaded, and the task runs
     * when it closes.
     */
    public void loadAd(final Activity activity, final DelayedTask task) {
        this.activity = activity;
        // A request that is still loading is not replaced. Only the activity field changes, and
        // the task passed in this call is not used.
        if (request != null && request.isLoading()) {
            return;
        }
        request = AdManager.getInstance().createRequest();
        request.setRequestType(AdManager.REQUEST_REWARD_VIDEO);
        // adId goes in as a decimal string, and the same string reaches the listener's onAdLoad,
        // onAdShow and onAdClick.
        request.setPlacementId(String.valueOf(adId));
        request.setPlacementKey(adScene);
        request.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(adScene, adScene, statisticEntrance, position));
        request.setActivity(activity);
        request.setListener(new AdInteractionListener() {
            @Override
            public void onAdLoaded(AdEvent adEvent) {
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onAdLoad(String.valueOf(adId));
                    listener.onAdReady();
                }
                if (showDirectly) {
                    // Uses the activity field, which a later loadAd call may have changed, not the
                    // activity of this call.
                    show(AdLoader.this.activity, task);
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onAdFailed(AdEvent adEvent, String errorMsg) {
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onAdFailed(errorMsg);
                }
            }

            @Override
            public void onAdShown(AdEvent adEvent) {
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onAdShow(String.valueOf(adId));
                }
            }

            @Override
            public void onAdClicked(AdEvent adEvent) {
                AdListener listener = getListener();
                if (listener != null) {
                    listener.onAdClick(String.valueOf(adId));
                }
            }

            @Override
            public void onAdClosed(AdEvent adEvent) {
                // The task is taken and cleared before the ad is removed and the task runs, so a
                // second close callback finds no task.
                DelayedTask closeTask = pendingTask;
                pendingTask = null;
                AdManager.getInstance().removeAd(getKey());
                if (closeTask != null) {
                    closeTask.execute();
                }
            }
        });
        AdManager.getInstance().loadAd(activity, request);
    }

    public boolean isReady(Activity activity) {
        // The activity argument is not read. The ad counts as ready when a request exists and
        // AdManager holds an ad under its key.
        return request != null && AdManager.getInstance().hasCachedAd(request.getKey(), null);
    }

    /**
     * Shows the loaded ad; the task runs when it closes. Without a loaded ad nothing shows, the
     * task does not run, and the result is false.
     */
    public boolean show(Activity activity, DelayedTask task) {
        if (!isReady(activity)) {
            return false;
        }
        Object ad = AdManager.getInstance().getCachedAd(request.getKey());
        // A cached ad that is not a ShowableAd is treated as not ready, and no task is stored.
        if (!(ad instanceof ShowableAd)) {
            return false;
        }
        // The task is stored before show, so a close that arrives during the call still finds it.
        pendingTask = task;
        ((ShowableAd) ad).show(activity);
        return true;
    }

    /**
     * Like show, but the task runs at once when no ad shows.
     */
    public boolean showAd(Activity activity, DelayedTask task) {
        boolean shown = show(activity, task);
        // Covers both the case of no loaded ad and that of a cached ad that cannot show, so the
        // caller's task runs either way when one is given.
        if (!shown && task != null) {
            task.execute();
        }
        return shown;
    }

    public void destroy() {
        pendingTask = null;
        if (request != null) {
            AdManager.getInstance().removeAd(request.getKey());
            // The listener is cleared and the request dropped, so the next loadAd builds a new
            // request.
            request.setListener(null);
            request = null;
        }
        detachView();
    }
}
