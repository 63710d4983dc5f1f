/*
 * Static gate around StatsCore: init starts it once and sets a ready flag, and onAdEvent forwards
 * events only after that. Errors are logged, not thrown.
 */
package com.jalrivo.movement;

import android.content.Context;

public class StatsSdk {
    public static volatile boolean sdkReady = false;

    /**
     * init
     */
    public static synchronized void init(Context context, String appKey) {
        // A failed init leaves the flag false, so a later call tries again.
        if (!sdkReady) {
            try {
                StatsCore.init(context, appKey);
                sdkReady = true;
            } catch (Throwable e) {
                Logger2.Always.log("UROIStatsSdk", "init", "exception", e);
            }
        }
        Logger2.Always.log("UROIStatsSdk", "init", "success versionName【", "2.0.1_5.3.0", "】");
    }

    /**
     * 打开/关闭 debug
     */
    public static synchronized void setDebug(boolean isDebug) {
        DebugSwitch.setDebug(isDebug);
    }

    /**
     * 广告相关事件
     */
    public static synchronized void onAdEvent(AdEvent adEvent) {
        // Events sent before a successful init are dropped with a log message and never queued.
        if (sdkReady) {
            try {
                StatsCore.onAdEvent(adEvent);
            } catch (Throwable e) {
                Logger2.log("UROIStatsSdk", "onAdEvent", "exception", e);
            }
        } else {
            Logger2.log("UROIStatsSdk", "onAdEvent", "need init first");
        }
    }
}
