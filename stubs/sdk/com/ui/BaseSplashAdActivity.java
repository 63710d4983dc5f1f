// Stand-in for the maker ad SDK's splash-screen base activity: sets the splash layout, runs the subclass's init and its delayed tasks; no splash ad fills.
package com.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

public abstract class BaseSplashAdActivity extends FragmentActivity {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getSplashLayoutId());
        onSplashInit();
    }

    /** Called from onCreate once the splash layout is set. */
    public void onSplashInit() {
    }

    /** The splash is over (ad closed or timed out); the subclass moves on. */
    public abstract void onSplashFinish();

    public abstract int getSplashLayoutId();

    /** Ad slot names and ids, in pairs. */
    public abstract String[] getAdSlots();

    public abstract long getMinDisplayTime();

    public abstract boolean skipSplashAd();

    public void onAdLoadResult(boolean force) {
    }

    public void onSplashAdSkip() {
    }

    public void onSplashTimeout() {
    }

    public void onAdClick(String placementId) {
    }

    public void onAdShow(String placementId) {
    }

    /** Runs the task on the main thread after the delay, unless the activity is destroyed first. */
    public void runDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /** Stops the ad's countdown; no splash ad shows in this build, so none is running. */
    public void stopCountDown() {
    }

    /**
     * The ad strategy is known: the splash ad is asked for unless the subclass skips it. No ad
     * fills, which is reported through onAdLoadResult(false). The splash is not finished here;
     * the subclass decides where to go next.
     */
    public void onStrategyReady() {
        if (!skipSplashAd()) {
            onAdLoadResult(false);
        }
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
