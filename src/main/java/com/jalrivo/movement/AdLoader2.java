/*
 * Places one native ad in a host's container and reports to the host. loadAd builds a native
 * request for this placement and size, keeps it in request, and hands it to the shared AdManager.
 * When that request's ad loads, showAd binds it through a lazily made AdRenderer, swaps it into
 * the container and calls the host. Listeners check that their request is still the held one, so
 * answers from a replaced request are dropped. A failure empties the container, while release and
 * destroy free the renderer, the cached ad and the host.
 */
package com.jalrivo.movement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evvemex.base.framework.BasePresenter;
import com.money.common.util.SceneStatistics;

/**
 * A banner-like native ad in a screen's container. The host (set, or the screen when it is an
 * AdHost) gives the container and hears whether an ad came; with none the container stays empty.
 */
public class AdLoader2 extends BasePresenter<BaseView> {
    public Activity activity;
    public int adType;
    public long adId;
    public String placement;
    public String scene;
    public String entrance;
    public String position;
    public String entry;
    public AdHost adHost;
    public AdManager.AdRequest request;
    public AdRenderer renderer;
    public int width;
    public int height;

    public AdLoader2(Activity activity, int adType, long adId, String placement, String scene, String entrance, String position, String entry) {
        super(activity);
        this.activity = activity;
        this.adType = adType;
        this.adId = adId;
        this.placement = placement;
        this.scene = scene;
        this.entrance = entrance;
        this.position = position;
        this.entry = entry;
    }

    public void setAdHost(AdHost adHost) {
        this.adHost = adHost;
    }

    /**
     * An explicitly set host wins; otherwise the attached view serves when it implements AdHost. A
     * null result makes showAd, clearAdView and the failure path do nothing.
     */
    public AdHost getHost() {
        if (adHost != null) {
            return adHost;
        }
        Object view = getView();
        return view instanceof AdHost ? (AdHost) view : null;
    }

    public void loadAd(Activity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        // Unhooks a still-loading older request before request is replaced, so that request cannot
        // call back into this loader.
        cancelRefresh();
        final AdManager.AdRequest adRequest = AdManager.getInstance().createRequest();
        request = adRequest;
        adRequest.setRequestType(AdManager.REQUEST_NATIVE);
        // The id as decimal text; with placement it forms the cache key, e.g. placement "home" and
        // adId 42 give "home#42".
        adRequest.setPlacementId(String.valueOf(adId));
        adRequest.setPlacementKey(placement);
        adRequest.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(placement, scene, entry, position));
        adRequest.setNativeAdSize(activity, width, height, 0);
        adRequest.setListener(new AdInteractionListener() {
            @Override
            public void onAdLoaded(AdEvent adEvent) {
                // adRequest is the request this listener was made for; a later loadAd replaces
                // request, so a slow older load is not shown.
                if (request == adRequest) {
                    showAd();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onAdFailed(AdEvent adEvent, String errorMsg) {
                if (request != adRequest) {
                    return;
                }
                // Only the current request's failure clears the container and tells the host there
                // is no ad.
                clearAdView();
                AdHost host = getHost();
                if (host != null) {
                    host.onAdStateChanged(false, false);
                    host.onAdClose();
                }
            }

            @Override
            public void onAdShown(AdEvent adEvent) {
                AdHost host = getHost();
                if (host != null) {
                    host.onAdShown();
                }
            }
        });
        AdManager.getInstance().loadAd(activity, adRequest);
    }

    public void refreshAd(Activity activity, int width, int height) {
        loadAd(activity, width, height);
    }

    /**
     * Puts the loaded ad into the host's container; without one a new load starts.
     */
    public void showAd() {
        AdHost host = getHost();
        if (request == null || host == null) {
            return;
        }
        // No valid loaded ad under the key: start a new load with the last activity and size
        // unless one is already running, then stop; that load's onAdLoaded calls showAd again.
        if (!AdManager.getInstance().hasCachedAd(request.getKey(), null)) {
            if (!request.isLoading() && activity != null) {
                loadAd(activity, width, height);
            }
            return;
        }
        ViewGroup container = host.getAdContainerView();
        if (container == null) {
            return;
        }
        if (renderer == null) {
            // Made once with the host's layout id and reused for later ads until release.
            renderer = AdRenderer.create(host.getAdLayoutId(), null);
        }
        // bind makes a fresh content view on every call, so the old views are removed from the
        // container before the new one is added.
        renderer.bind(AdIntentFactory.create(request.getKey(), AdManager.getInstance().getCachedAd(request.getKey())));
        container.removeAllViews();
        View view = renderer.createView(true, true);
        container.addView(view);
        container.setVisibility(View.VISIBLE);
        host.onAdLoaded();
        host.onAdShow(true, false);
        host.onAdStateChanged(true, false);
    }

    /**
     * Results of the request in flight are no longer wanted.
     */
    public void cancelRefresh() {
        // Clearing the listener is enough: AdManager's wrapper reads request.listener on each
        // event, so later events go nowhere, while a loaded ad is still cached under the key.
        if (request != null && request.isLoading()) {
            request.setListener(null);
        }
    }

    public void clearAdView() {
        AdHost host = getHost();
        ViewGroup container = host == null ? null : host.getAdContainerView();
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void pause() {
        if (renderer != null) {
            renderer.pause();
        }
    }

    /**
     * Removes and destroys the cached ad under this request's key; with request null, showAd
     * returns early until the next loadAd.
     */
    public void release() {
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        if (request != null) {
            AdManager.getInstance().removeAd(request.getKey());
            request.setListener(null);
            request = null;
        }
    }

    public void destroy() {
        release();
        adHost = null;
        detachView();
    }

    /**
     * The dialog over the screen is gone: the ad shows again.
     */
    public void onDialogDismiss() {
        showAd();
    }
}
