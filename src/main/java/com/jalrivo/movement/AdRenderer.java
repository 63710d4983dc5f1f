/*
 * Builds the view for an ad held in AdManager's cache. bind reads the ad key from the intent,
 * takes the cached ad (null when none is valid) and makes a new AdContentView. createView then
 * fills that view and reports an impression, and release detaches it and drops both.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ui.AdContentView;

/**
 * Puts a cached ad into a view: the style's layout with the ad's own view in it.
 */
public class AdRenderer {
    public int style;
    public Object extra;
    public Intent intent;
    public AdData ad;
    public AdContentView adView;

    public AdRenderer(int style, Object extra) {
        this.style = style;
        this.extra = extra;
    }

    public static AdRenderer create(int style, Object extra) {
        return new AdRenderer(style, extra);
    }

    public void bind(Intent intent) {
        this.intent = intent;
        Object cached = AdManager.getInstance().getCachedAd(intent.getStringExtra(AdIntentFactory.EXTRA_AD_KEY));
        ad = cached instanceof AdData ? (AdData) cached : null;
        adView = new AdContentView(ContextHolder.getContext());
    }

    public AdContentView getAdView() {
        return adView;
    }

    public View createView(boolean withStyle, boolean attach) {
        Context context = adView.getContext();
        // Style 0 means no layout; inflating only into an empty view keeps repeated calls from
        // stacking a second copy. bind must come first, since adView is made there.
        if (withStyle && style != 0 && adView.getChildCount() == 0) {
            View.inflate(context, style, adView);
        }
        if (attach && ad instanceof NativeAd) {
            View view = ((NativeAd) ad).getView();
            // Skipped when the ad's view already has a parent, because a view can sit in only one
            // parent.
            if (view != null && view.getParent() == null) {
                adView.addView(view);
            }
        }
        if (ad != null) {
            ad.onAdImpression();
        }
        return adView;
    }

    public void pause() {
    }

    public void release() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        ad = null;
    }
}
