// Stand-in for the GroMore (bytedance msdk) ad SDK: the events of a showing reward video.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardedAdShow();

    void onRewardedAdShowFail(AdError error);

    void onRewardClick();

    void onRewardVerify(RewardItem item);

    void onSkippedVideo();

    void onVideoComplete();

    void onRewardedAdClosed();

    void onVideoError();
}
