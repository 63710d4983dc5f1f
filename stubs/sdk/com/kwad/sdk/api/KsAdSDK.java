// Stand-in for the Kuaishou (kwad) ad SDK: its entry point; every load reports that no ad filled.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {

    /** What the stand-in reports for every load: no ad filled. */
    public static final int ERROR_NO_AD = 40003;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            listener.onError(ERROR_NO_AD, "no ad");
        }
    };

    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
