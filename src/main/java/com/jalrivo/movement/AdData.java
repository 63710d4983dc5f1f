/*
 * Base for one ad of one SDK. Subclasses do the SDK work in loadInternal and destroyInternal, and
 * the SDK callbacks call the on... methods here. Those methods set mState and the flags and pass
 * each event to mListener when one is set. load moves the state to loading, a loaded callback
 * stores the SDK object, marks it valid and sets loaded, and an error sets failed.
 */
package com.jalrivo.movement;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.money.common.util.SceneStatistics;

import java.util.List;

/**
 * One ad of one SDK: load, then the SDK's callbacks move it through its states and go on to the
 * listener.
 */
public abstract class AdData extends BaseAd implements AdEvent {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_LOADED = 3;
    public static final int STATE_DESTROYED = 4;

    public Object mAdObject;
    public String mPlacementId;
    public SceneStatistics.AdStatisticBuilder mStatisticBuilder;
    /**
     * Set by load, onAdSuccess, onAdError and destroy; loading() reads it.
     */
    public int mState = STATE_IDLE;
    public boolean mHasCallShow;
    public boolean mHasReward;
    public boolean mHasReport;
    public boolean mValid;
    public AdInteractionListener mListener;

    public abstract void loadInternal();

    public abstract void destroyInternal(Object adObject);

    public abstract String sdkName();

    public abstract int getAdType();

    public void load() {
        // The state is set before loadInternal, so an SDK that answers at once still moves it on
        // to loaded or failed.
        mState = STATE_LOADING;
        loadInternal();
    }

    public String getPlacementId() {
        return mPlacementId;
    }

    public void onAdLoaded(Object adObject) {
        handleLoadAdSucceed(adObject);
    }

    public void handleLoadAdSucceed(Object adObject) {
        // The object is kept and marked valid before the listener hears of the load, so a listener
        // can use it right away.
        mAdObject = adObject;
        valid();
        onAdSuccess();
    }

    public void onAdSuccess() {
        mState = STATE_LOADED;
        if (mListener != null) {
            mListener.onAdLoaded(this);
        }
    }

    public void onAdError(String message) {
        mState = STATE_FAILED;
        if (mListener != null) {
            mListener.onAdFailed(this, message);
        }
    }

    public void onAdClicked() {
        if (mListener != null) {
            mListener.onAdClicked(this);
        }
    }

    public void onADClicked() {
        onAdClicked();
    }

    public void onAdImpression() {
        // Records that the SDK showed the ad before telling the listener.
        mHasCallShow = true;
        if (mListener != null) {
            mListener.onAdShown(this);
        }
    }

    public void onAdDislikeSelect() {
        // A disliked ad is only marked invalid; its state and its object stay as they are.
        invalid();
    }

    public void onReward() {
        mHasReward = true;
        if (mListener != null) {
            mListener.onAdReward(this);
        }
    }

    public void onDSPClose() {
        if (mListener != null) {
            mListener.onAdClosed(this);
        }
    }

    public boolean loading() {
        return mState == STATE_LOADING;
    }

    public void valid() {
        mValid = true;
    }

    public void invalid() {
        mValid = false;
    }

    public boolean isValid() {
        return mValid;
    }

    public void destroy() {
        // A repeated call does nothing, so destroyInternal gets the current object once.
        if (mState == STATE_DESTROYED) {
            return;
        }
        mState = STATE_DESTROYED;
        destroyInternal(mAdObject);
        mAdObject = null;
    }

    public void runUIThread(Runnable runnable) {
        // Runs at once on the main thread and otherwise posts to it, so callers on SDK threads can
        // use it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public void registerViewForInteractionInternal(View container, View clickView, List<View> clickViews) {
    }

    public void unregisterViewForInteractionInternal(Object adObject) {
    }
}
