/*
 * Loads one feed ad through the KsAdSDK load manager and reports its lifecycle through the AdData
 * callbacks. loadInternal first checks that AdSdkHelper reports the SDK as initialized. It then
 * builds a scene from the placement id and the optional size. On success it wires click, show and
 * dislike events to the base class, then passes the ad's feed view, built with the stored
 * activity, to onAdLoaded. getView and the dislike handler return or remove mAdObject when it is a
 * View. destroyInternal detaches a view from its parent and drops the activity.
 */
package com.jalrivo.movement;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public class KsFeedAdLoader extends AdData implements NativeAd {
    public Activity activity;

    /**
     * A value of zero or less means that size is not set on the scene builder.
     */
    public int width = 0;
    public int height = 0;

    public KsFeedAdLoader(Activity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public void destroyInternal(Object o) {
        // Objects that are not views are not touched; only the activity reference is cleared.
        if (o instanceof View) {
            View adView = (View) o;

            final ViewParent viewParent = adView.getParent();

            if (viewParent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                viewGroup.removeView(adView);
            }
        }

        activity = null;
    }

    @Override
    public View getView() {
        return mAdObject instanceof View ? (View) mAdObject : null;
    }

    @Override
    public void loadInternal() {
        final String metaDataString = "";

        // Loading before the SDK is initialized reports an error at once instead of sending a
        // request.
        if (!AdSdkHelper.getInstance().isInitialized()) {
            onAdError(StringResolver.resolve(metaDataString));
            return;
        }

        // mPlacementId must be a decimal number, or Long.parseLong throws NumberFormatException.
        final KsScene.Builder builder = new KsScene.Builder(Long.parseLong(mPlacementId));
        // Only one ad is requested, so only the first list element is used below.
        builder.adNum(1);

        if (width > 0) {
            builder.width(width);
        }

        if (height > 0) {
            builder.height(height);
        }

        final KsScene scene = builder.build();

        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                onAdError(msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                // destroyed while the request was out: there is no activity to build the view in
                if (mState == STATE_DESTROYED) {
                    return;
                }
                // A null or empty list is treated as a failed load.
                if (adList == null || adList.isEmpty()) {
                    onAdError(StringResolver.resolve(metaDataString));
                    return;
                }

                final KsFeedAd ad = adList.get(0);
                ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        KsFeedAdLoader.this.onAdClicked();
                    }

                    @Override
                    public void onAdShow() {
                        onAdImpression();
                    }

                    @Override
                    public void onDislikeClicked() {
                        // The view is removed from its parent before the dislike is reported, so
                        // the dismissed ad disappears.
                        if (mAdObject instanceof View) {
                            final ViewParent parent = ((View) mAdObject).getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup) parent).removeView((View) mAdObject);
                            }
                        }
                        onAdDislikeSelect();
                    }
                });
                // Video ads start muted, with dataFlowAutoStart turned off.
                ad.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                        .videoSoundEnable(false)
                        .dataFlowAutoStart(false)
                        .build());
                onAdLoaded(ad.getFeedView(activity));
            }
        });
    }

    @Override
    public String sdkName() {
        return StringResolver.resolve("");
    }

    @Override
    public int getAdType() {
        return 135;
    }
}
