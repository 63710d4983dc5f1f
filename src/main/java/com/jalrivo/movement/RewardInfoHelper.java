/*
 * Each attach call reads the string extra again and calls the callback only when the extra is
 * present; a null activity or a null intent counts as absent.
 */
package com.jalrivo.movement;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands the reward info the screen was opened with (extra "reward_info") to its callback.
 */
public class RewardInfoHelper {
    public static final String EXTRA_REWARD_INFO = "reward_info";

    public interface Callback {
        void onRewardInfo(String rewardInfo);
    }

    public Callback callback;

    public RewardInfoHelper(Callback callback) {
        this.callback = callback;
    }

    public void attach(Activity activity) {
        Intent intent = activity == null ? null : activity.getIntent();
        String info = intent == null ? null : intent.getStringExtra(EXTRA_REWARD_INFO);
        if (info != null) {
            // The callback must not be null here, because the constructor stores it without a
            // check.
            callback.onRewardInfo(info);
        }
    }
}
