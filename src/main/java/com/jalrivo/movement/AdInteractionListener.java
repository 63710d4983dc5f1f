package com.jalrivo.movement;

/**
 * What happens to a requested ad: loaded or failed, rendered, shown, clicked, rewarded, closed.
 */
public abstract class AdInteractionListener {
    public abstract void onAdLoaded(AdEvent adEvent);

    public abstract void onRenderSuccess();

    public abstract void onAdFailed(AdEvent adEvent, String errorMsg);

    public abstract void onAdShown(AdEvent adEvent);

    public void onAdClicked(AdEvent adEvent) {
    }

    public void onAdReward(AdEvent adEvent) {
    }

    public void onAdClosed(AdEvent adEvent) {
    }
}
