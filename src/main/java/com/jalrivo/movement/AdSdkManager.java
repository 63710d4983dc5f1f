/*
 * Answers, through one lazily made shared instance, whether the mediation SDK has loaded its
 * config.
 */
package com.jalrivo.movement;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * The GroMore SDK's state.
 */
public class AdSdkManager {
    public static AdSdkManager instance;

    public static synchronized AdSdkManager getInstance() {
        if (instance == null) {
            instance = new AdSdkManager();
        }
        return instance;
    }

    public boolean isReady() {
        return GMMediationAdSdk.configLoadSuccess();
    }
}
