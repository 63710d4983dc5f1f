/*
 * Shared store of loaded ads. loadAd asks createAd for the SDK wrapper of the request's type and
 * wraps it in its own listener, which keeps the request's loading flag and stores a loaded ad in
 * cachedAds under request.getKey(). It also records shown keys in displayed and forwards each
 * event to whatever listener the request holds at that moment. The query methods read the cache
 * under the manager's lock, and removeAd takes an entry out and destroys it. AdRequest carries the
 * type, placement, size, reward and listener, and its key ties cache entries to placements.
 */
package com.jalrivo.movement;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.money.common.util.SceneStatistics;
import com.ui.Abn;
import com.ui.Abnn;
import com.ui.ApA;
import com.ui.CAct;
import com.ui.LpA;
import com.ui.SCMAct;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Loads ads through the SDK wrappers and keeps the loaded ones by request key until they are
 * shown or removed.
 */
public class AdManager {
    public static final int REQUEST_NATIVE = 0;
    public static final int REQUEST_FEED = 1;
    public static final int REQUEST_REWARD_VIDEO = 2;

    public static AdManager instance;

    /**
     * Loaded ads by AdRequest key, one per key; a newer load replaces and destroys the older.
     * Guarded by this manager's lock.
     */
    public final Map<String, AdData> cachedAds = new HashMap<>();
    /**
     * Keys whose ad reported being shown; cleared together with the cache entry in removeAd.
     */
    public final Set<String> displayed = new HashSet<>();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * The SDKs' own full-screen ad pages.
     */
    public static boolean isTrackable(Activity activity) {
        return activity instanceof ApA || activity instanceof Abn || activity instanceof Abnn
                || activity instanceof CAct || activity instanceof SCMAct || activity instanceof LpA
                || activity instanceof Stub_Standard_Portrait_Activity;
    }

    /**
     * Leaving the ad pages drops the ad shown under that key.
     */
    public void onExit(String key) {
        if (key != null) {
            removeAd(key);
        }
    }

    public AdRequest createRequest() {
        return new AdRequest();
    }

    public synchronized boolean hasCachedAd(String key, SceneStatistics.AdStatisticBuilder builder) {
        AdData ad = cachedAds.get(key);
        // An entry counts only while it reports valid and its state is loaded, so a stored ad that
        // is no longer valid reads as absent.
        return ad != null && ad.isValid() && ad.mState == AdData.STATE_LOADED;
    }

    public synchronized boolean isAdDisplayed(String key) {
        return displayed.contains(key);
    }

    public synchronized boolean wasAdShown(String key) {
        AdData ad = cachedAds.get(key);
        // True when either the shown event was recorded for the key or the cached ad itself has
        // had show called.
        return displayed.contains(key) || (ad != null && ad.mHasCallShow);
    }

    public synchronized Object getCachedAd(String key) {
        // Returns the AdData only when hasCachedAd agrees; Java locks are reentrant, so the nested
        // synchronized call does not block.
        return hasCachedAd(key, null) ? cachedAds.get(key) : null;
    }

    public void removeAd(String key) {
        AdData ad;
        synchronized (this) {
            ad = cachedAds.remove(key);
            displayed.remove(key);
        }
        // destroy runs after the lock is released, so the ad's teardown does not hold up other
        // callers of the manager.
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * Starts the request's ad of its type; what the SDK answers goes to the request's listener.
     */
    public void loadAd(Context context, final AdRequest request) {
        final AdData ad = createAd(request);
        ad.mPlacementId = request.placementId;
        ad.mStatisticBuilder = request.statisticBuilder;
        // Set before the SDK load starts and cleared on loaded or failed; AdLoader2 reads it to
        // avoid starting a second load.
        request.loading = true;
        ad.mListener = new AdInteractionListener() {
            @Override
            public void onAdLoaded(AdEvent adEvent) {
                request.loading = false;
                AdData previous;
                synchronized (AdManager.this) {
                    // Cached even when the request's listener has been cleared, so a cancelled
                    // load still leaves its ad for a later showAd.
                    previous = cachedAds.put(request.getKey(), ad);
                }
                // A different ad under the same key is destroyed; the same object put again is
                // kept.
                if (previous != null && previous != ad) {
                    previous.destroy();
                }
                // Each event reads the request's listener at that moment, which is how
                // setListener(null) stops delivery.
                if (request.listener != null) {
                    request.listener.onAdLoaded(adEvent);
                }
            }

            @Override
            public void onRenderSuccess() {
                if (request.listener != null) {
                    request.listener.onRenderSuccess();
                }
            }

            @Override
            public void onAdFailed(AdEvent adEvent, String errorMsg) {
                request.loading = false;
                if (request.listener != null) {
                    request.listener.onAdFailed(adEvent, errorMsg);
                }
            }

            @Override
            public void onAdShown(AdEvent adEvent) {
                synchronized (AdManager.this) {
                    // Recorded before forwarding, so isAdDisplayed is already true when the
                    // listener runs.
                    displayed.add(request.getKey());
                }
                if (request.listener != null) {
                    request.listener.onAdShown(adEvent);
                }
            }

            @Override
            public void onAdClicked(AdEvent adEvent) {
                if (request.listener != null) {
                    request.listener.onAdClicked(adEvent);
                }
            }

            @Override
            public void onAdReward(AdEvent adEvent) {
                if (request.listener != null) {
                    request.listener.onAdReward(adEvent);
                }
            }

            @Override
            public void onAdClosed(AdEvent adEvent) {
                if (request.listener != null) {
                    request.listener.onAdClosed(adEvent);
                }
            }
        };
        ad.load();
    }

    public AdData createAd(AdRequest request) {
        // Types other than feed and reward video, including REQUEST_NATIVE, get the native
        // wrapper.
        switch (request.requestType) {
            case REQUEST_FEED:
                return new KsFeedAdLoader(request.activity, request.width, request.height);
            case REQUEST_REWARD_VIDEO:
                return new RewardVideoAd(request.activity, request.rewardName, request.rewardAmount);
            default:
                NativeAdWrapper nativeAd = new NativeAdWrapper(request.activity);
                // Zero or negative sizes keep the wrapper's own image size.
                if (request.width > 0) {
                    nativeAd.imageWidth = request.width;
                }
                if (request.height > 0) {
                    nativeAd.imageHeight = request.height;
                }
                return nativeAd;
        }
    }

    /**
     * One ad request: what kind, for which placement and size, and who hears the result.
     */
    public static class AdRequest {
        public int requestType = REQUEST_NATIVE;
        public String placementId;
        public String placementKey;
        public SceneStatistics.AdStatisticBuilder statisticBuilder;
        public Activity activity;
        public int width;
        public int height;
        public int padding;
        public String rewardName;
        public int rewardAmount;
        public AdInteractionListener listener;
        /**
         * Volatile so that a write from any thread is seen by readers of isLoading.
         */
        public volatile boolean loading;

        public void setRequestType(int requestType) {
            this.requestType = requestType;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public void setPlacementKey(String placementKey) {
            this.placementKey = placementKey;
        }

        public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder statisticBuilder) {
            this.statisticBuilder = statisticBuilder;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        public void setNativeAdSize(Activity activity, int width, int height, int padding) {
            this.activity = activity;
            this.width = width;
            this.height = height;
            this.padding = padding;
        }

        public void setExpressAdSize(Activity activity, int width, int height) {
            this.activity = activity;
            this.width = width;
            this.height = height;
        }

        public void setReward(String rewardName, int rewardAmount) {
            this.rewardName = rewardName;
            this.rewardAmount = rewardAmount;
        }

        public void setListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        public Object getRequestInfo() {
            return this;
        }

        /**
         * The placement key, then the placement id.
         */
        public String getKey() {
            // E.g. key "home" and id "42" give "home#42"; an empty or null key gives "#42", so
            // requests differing only in id do not share an entry.
            return (TextUtils.isEmpty(placementKey) ? "" : placementKey) + "#" + placementId;
        }

        public boolean isLoading() {
            return loading;
        }
    }
}
