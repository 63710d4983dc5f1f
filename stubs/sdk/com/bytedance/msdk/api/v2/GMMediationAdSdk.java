// Stand-in for the GroMore (bytedance msdk) ad SDK: the mediation config; with no ad networks to configure, it counts as loaded.
package com.bytedance.msdk.api.v2;

public class GMMediationAdSdk {

    public static boolean configLoadSuccess() {
        return true;
    }

    /** The config is already loaded, so the callback is told at once. */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callback.configLoad();
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
    }
}
