// Stand-in for the GroMore (bytedance msdk) ad SDK: loads native ads; no ad fills, and the callback is told so.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class GMUnifiedNativeAd {

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        callback.onAdLoadedFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad"));
    }
}
