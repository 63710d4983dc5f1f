/*
 * Keeps one process-wide AdSdkHelper, created eagerly in the nested Holder and returned by
 * getInstance, that starts the KsAdSDK from an app id and name and remembers the id and whether
 * init has run.
 */
package com.jalrivo.movement;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public class AdSdkHelper {

    public boolean initialized;

    public String appId;

    public static AdSdkHelper getInstance() {
        return Holder.getInstance();
    }

    public AdSdkHelper() {
    }

    public void init(Context context, String appId, String appName) {
        initialized = true;
        this.appId = appId;
        // The SDK's debug flag follows DebugMode.isEnabled(), while notifications are always
        // turned on.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(appName)
                .showNotification(true)
                .debug(DebugMode.isEnabled())
                .build());
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getAppId() {
        return appId;
    }

    public static class Holder {
        public static AdSdkHelper INSTANCE = new AdSdkHelper();

        public static AdSdkHelper getInstance() {
            return INSTANCE;
        }
    }
}
