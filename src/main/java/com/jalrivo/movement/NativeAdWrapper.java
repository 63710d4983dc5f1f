/*
 * Loads one native ad through the mediation SDK and exposes its text, images and media to the
 * app's ad framework. loadInternal either requests the ad at once or registers configCallback,
 * which starts the same request once the SDK config has loaded. A successful load stores the first
 * ad in both nativeAd and mAdObject and reports it through handleLoadAdSucceed. The content
 * getters read mAdObject and return null until a GMNativeAd is there.
 * registerViewForInteractionInternal binds the loaded ad to the host layout. destroyInternal
 * unregisters the callback, destroys the ad and drops the activity.
 */
package com.jalrivo.movement;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ui.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeAdWrapper extends AdData implements AdExtraInfo, AdViewExtras {

    /**
     * Context for the SDK loader, the media view and the dislike dialog. destroyInternal sets it
     * to null, so loadNativeAd, getMediaView and setDislikeView must run before destruction.
     */
    public Activity activity;
    public GMUnifiedNativeAd unifiedNativeAd;
    /**
     * Holds the same ad as mAdObject after a load. getRequestId reads this field, while the other
     * getters read mAdObject.
     */
    public GMNativeAd nativeAd;
    /**
     * Requested image size passed to setImageAdSize, which is a 2:1 ratio by default (600 by 300).
     */
    public int imageWidth = 600;
    public int imageHeight = 300;
    /**
     * Only read here, by getActionType, so its value comes from whoever sets this public field,
     * and it defaults to 0.
     */
    public int actionType;
    /**
     * Runs when the mediation config finishes loading and starts the request that loadInternal
     * deferred. destroyInternal unregisters it.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadNativeAd();
        }
    };

    public NativeAdWrapper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyInternal(Object adObject) {
        // Unregistering first keeps a pending config load from calling loadNativeAd after the
        // activity is cleared below.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd nativeAd = (GMNativeAd) mAdObject;
            nativeAd.destroy();
        }
        activity = null;
    }

    @Override
    public int getActionType() {
        return actionType;
    }

    @Nullable
    @Override
    public String getAdBody() {
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd nativeAd = (GMNativeAd) mAdObject;
            return nativeAd.getDescription();
        }
        return null;
    }

    @Nullable
    @Override
    public String getAdCallToAction() {
        // Chooses the button text by the SDK's interaction type. Types 2, 3 and 4 use the ad's own
        // action text and fall back to the ErrorMessages text when it is empty. Type 5 always uses
        // the ErrorMessages text. Any other type, or no loaded ad, yields null.
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd nativeAd = (GMNativeAd) mAdObject;
            int interactionType = nativeAd.getInteractionType();
            if (interactionType == 2 || interactionType == 3) {
                if (TextUtils.isEmpty(nativeAd.getActionText())) {
                    return ErrorMessages.get("");
                } else {
                    return nativeAd.getActionText();
                }
            } else if (interactionType == 4) {
                if (TextUtils.isEmpty(nativeAd.getActionText())) {
                    return ErrorMessages.get("");
                } else {
                    return nativeAd.getActionText();
                }
            } else if (interactionType == 5) {
                return ErrorMessages.get("");
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getAdTitle() {
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd nativeAd = (GMNativeAd) mAdObject;
            return nativeAd.getTitle();
        }
        return null;
    }

    @Nullable
    @Override
    public String getCoverUrl() {
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd nativeAd = (GMNativeAd) mAdObject;
            // image mode 5 is a video ad, which has no cover image
            if (nativeAd.getAdImageMode() == 5) {
                return null;
            }
            // A non-empty image list takes precedence, and its first entry is used. getImageUrl is
            // read only when the list is null or empty.
            if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
                return nativeAd.getImageList().get(0);
            }
            return nativeAd.getImageUrl();
        }
        return null;
    }

    @Override
    public int getAdType() {
        return 142;
    }

    @Nullable
    @Override
    public Drawable getCoverDrawable() {
        // Images are offered only as URLs, so both drawable getters return null.
        return null;
    }

    @Nullable
    @Override
    public String getIconUrl() {
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd nativeAd = (GMNativeAd) mAdObject;
            return nativeAd.getIconUrl();
        }
        return null;
    }

    @Nullable
    @Override
    public Drawable getIconDrawable() {
        return null;
    }

    @Override
    public float getStoreRating() {
        return 0;
    }

    @Nullable
    @Override
    public View getMediaView() {
        // Only the video image mode gets a media view. A new TTMediaView is built on each call, so
        // callers should keep the one they attach.
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd nativeAd = (GMNativeAd) mAdObject;
            if (nativeAd.getAdImageMode() == 5) {
                return new TTMediaView(activity);
            }
        }
        return null;
    }

    @Override
    public View getChoicesView() {
        return null;
    }

    @Override
    public void loadInternal() {
        // Fails at once through onAdError when the app's SDK manager is not ready, instead of
        // waiting for it.
        if (!AdSdkManager.getInstance().isReady()) {
            onAdError(ErrorMessages.get(""));
            return;
        }

        // When the config is already loaded the request starts now; otherwise configCallback
        // starts it when configLoad fires.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadNativeAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Builds a new GMUnifiedNativeAd for mPlacementId on each call and asks for exactly one ad.
     * The GDT ad logo is placed at the top-right corner, sized 40 by 13 dp and converted through
     * DensityUtils.dpToPx for this device.
     */
    public final void loadNativeAd() {
        unifiedNativeAd = new GMUnifiedNativeAd(activity, mPlacementId);
        FrameLayout.LayoutParams adLogoLp = new FrameLayout.LayoutParams(
                DensityUtils.dpToPx(activity.getApplicationContext(), 40)
                , DensityUtils.dpToPx(activity.getApplicationContext(), 13), Gravity.RIGHT | Gravity.TOP
        );
        GMAdSlotGDTOption.Builder slotGDTBuilder =
                GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(adLogoLp);

        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(slotGDTBuilder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(2)
                .setImageAdSize(imageWidth, imageHeight)
                .setAdCount(1).build();

        unifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                // A null or empty list counts as a failed load. Only the first ad is kept,
                // matching setAdCount(1).
                if (list == null || list.isEmpty()) {
                    onAdError(ErrorMessages.get(""));
                    return;
                }
                nativeAd = list.get(0);
                mAdObject = nativeAd;
                handleLoadAdSucceed(mAdObject);
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                // The SDK's error message is appended after the ErrorMessages text, so the reason
                // for the failure reaches onAdError.
                onAdError(ErrorMessages.get("") + adError.message);
            }
        });
    }

    @Override
    public void registerViewForInteractionInternal(View container, View clickView, List<View> clickViews) {
        // Runs the superclass handling first, then binds views to the SDK only when an ad is
        // loaded.
        super.registerViewForInteractionInternal(container, clickView, clickViews);
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd nativeAd = (GMNativeAd) this.mAdObject;
            // clickView plus clickViews form both the clickable list and the creative list, so
            // every passed view is registered in both roles. clickViews must not be null, because
            // addAll throws on a null collection.
            List<View> allClickViews = new ArrayList<>();
            allClickViews.add(clickView);
            allClickViews.addAll(clickViews);

            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(clickView);
            creativeViews.addAll(clickViews);

            GMViewBinder.Builder builder;
            // A NativeAdLayout supplies its own layout id, and only the child views it actually
            // has are bound. Any other container falls back to a fixed layout with fixed ids for
            // the title, description, button, choices container and icon.
            if (container instanceof NativeAdLayout) {
                NativeAdLayout userView = (NativeAdLayout) container;
                builder = new GMViewBinder.Builder(userView.getLayoutId());
                if (userView.getAdTitleView() != null) {
                    builder.titleId(userView.getAdTitleView().getId());
                }
                if (userView.getAdDetailView() != null) {
                    builder.descriptionTextId(userView.getAdDetailView().getId());
                }
                if (userView.getAdCoverImageView() != null) {
                    builder.mainImageId(userView.getAdCoverImageView().getId());
                }
                if (userView.getAdMediaView() != null) {
                    builder.mediaViewIdId(userView.getAdMediaView().getId());
                }
                if (userView.getAdActionView() != null) {
                    builder.callToActionId(userView.getAdActionView().getId());
                }
                if (userView.getAdChoicesContainerFrameLayout() != null) {
                    builder.logoLayoutId(userView.getAdChoicesContainerFrameLayout().getId());
                }
                if (userView.getAdIconImageView() != null) {
                    builder.iconImageId(userView.getAdIconImageView().getId());
                }

            } else {
                builder = new GMViewBinder.Builder(com.money.common.sdk.R.layout.commercialize_ad_style_2)
                        .titleId(com.money.common.sdk.R.id.ad_tv_title)
                        .descriptionTextId(com.money.common.sdk.R.id.ad_tv_desc)
                        .callToActionId(com.money.common.sdk.R.id.ad_btn_download)
                        .logoLayoutId(com.money.common.sdk.R.id.ad_fl_choices_container)
                        .iconImageId(com.money.common.sdk.R.id.ad_iv_icon);
            }
            // The cast requires the container to be a ViewGroup; any other View throws
            // ClassCastException here.
            nativeAd.registerView((ViewGroup) container, allClickViews, creativeViews, builder.build());
        }
    }

    @Override
    public void unregisterViewForInteractionInternal(Object adObject) {
        super.unregisterViewForInteractionInternal(adObject);
    }

    @Override
    public void destroyMediaView(@Nullable View mediaView) {

    }

    @Override
    public void unregisterMediaView(@Nullable View mediaView) {

    }

    @Override
    public String sdkName() {
        return ErrorMessages.get("");
    }

    public void setDislikeView(View view, View close) {
        // Wires a close button to the ad's dislike dialog. Nothing happens while no ad is loaded
        // or when view is null. When the ad offers no dislike, close is hidden and the visibility
        // change is reported to VdsAgent.
        if (mAdObject instanceof GMNativeAd && view != null) {
            GMNativeAd nativeAd = (GMNativeAd) mAdObject;
            if (!nativeAd.hasDislike()) {
                if (close != null) {
                    close.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(close, View.GONE);
                }
                return;
            }
            // The dialog is fetched once and shared by the click listener. If the SDK returns
            // null, taps on close are still reported to VdsAgent but open nothing.
            final GMAdDislike dislikeDialog = nativeAd.getDislikeDialog(activity);
            if (dislikeDialog != null) {
                dislikeDialog.setDislikeCallback(new GMDislikeCallback() {
                    @Override
                    public void onSelected(int i, String s) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRefuse() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
            }
            if (close != null) {
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (dislikeDialog != null) {
                            dislikeDialog.showDislikeDialog();
                        }
                    }
                });
            }
        }
    }

    @Override
    public String getRequestId() {
        // Returns null until an ad has loaded, or when the SDK gives no show eCPM info. Otherwise
        // the request id comes from that eCPM object.
        if (nativeAd == null || nativeAd.getShowEcpm() == null) {
            return null;
        }
        return nativeAd.getShowEcpm().getRequestId();
    }
}
