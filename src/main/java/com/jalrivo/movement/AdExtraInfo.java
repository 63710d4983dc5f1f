package com.jalrivo.movement;

/**
 * The texts and facts of a native ad.
 */
public interface AdExtraInfo {
    int getActionType();

    String getAdBody();

    String getAdCallToAction();

    String getAdTitle();

    String getCoverUrl();

    String getIconUrl();

    float getStoreRating();

    String getRequestId();
}
