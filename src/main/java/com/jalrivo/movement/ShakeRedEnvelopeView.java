package com.jalrivo.movement;

/**
 * States of the shake red envelope page.
 */
public interface ShakeRedEnvelopeView extends BaseView {
    void showRefreshing(boolean refreshing);
    void showShakeButton(boolean shaken);
    void showNoChance();
    void showEnd();
    void showResult(String result, boolean isShake, boolean isRedEnvelope);
}
