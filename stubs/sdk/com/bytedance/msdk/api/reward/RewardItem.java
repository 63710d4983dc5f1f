// Stand-in for the GroMore (bytedance msdk) ad SDK: the reward a reward-video ad grants.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
