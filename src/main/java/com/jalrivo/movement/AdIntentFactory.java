/*
 * Builds an Intent that holds the ad key, and for an AdData also its ad type and SDK name; for any
 * other object it holds only the key.
 */
package com.jalrivo.movement;

import android.content.Intent;

/**
 * The intent that carries a cached ad to its renderer.
 */
public class AdIntentFactory {
    public static final String EXTRA_AD_KEY = "ad_key";

    public static Intent create(String adKey, Object ad) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_AD_KEY, adKey);
        if (ad instanceof AdData) {
            intent.putExtra("ad_type", ((AdData) ad).getAdType());
            intent.putExtra("sdk_name", ((AdData) ad).sdkName());
        }
        return intent;
    }
}
