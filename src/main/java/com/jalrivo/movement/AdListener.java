package com.jalrivo.movement;

/**
 * Hears how a full-screen ad of AdLoader goes. AdLoader calls onAdShow and onAdClick; screens
 * that implement onAdShown or onAdClicked get them through the defaults.
 */
public interface AdListener {
    default void onAdLoad(String adId) {
    }

    default void onAdReady() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdShow(String adId) {
        onAdShown(adId);
    }

    default void onAdShown(String adId) {
    }

    default void onAdClick(String adId) {
        onAdClicked(adId);
    }

    default void onAdClicked(String adId) {
    }
}
