// Stand-in for the Kuaishou (kwad) ad SDK: loads ads.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }
}
