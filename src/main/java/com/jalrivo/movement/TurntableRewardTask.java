/*
 * Settles a turntable spin as a delayed task. When it runs too soon after startTime, it defers to
 * onSpinFinishedEarly and leaves spinning unchanged. Otherwise it clears spinning and either
 * credits a positive coin amount to the account, reports an event and shows the reward, or shows
 * the no-reward view.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.TurntableGameResponse;
import com.jalrivo.movement.mvp.view.fragment.TurntableFragment;

/**
 * 发放金币
 */
public class TurntableRewardTask extends DelayedTask {

    public final TurntableFragment fragment;
    public final TurntableGameResponse response;
    public final long startTime;

    public TurntableRewardTask(TurntableFragment fragment, int delay, long startTime, TurntableGameResponse response) {
        super(delay);
        this.fragment = fragment;
        this.startTime = startTime;
        this.response = response;
    }

    @Override
    public void run() {
        // Elapsed time is measured from startTime, not from task creation. With startTime 1000 and
        // a run at 2500, 1500 ms have passed, so the early path is taken whenever MIN_SPIN_MILLIS
        // exceeds 1500.
        if (System.currentTimeMillis() - startTime < TurntableFragment.MIN_SPIN_MILLIS) {
            fragment.onSpinFinishedEarly(response.isWatchAd());
            return;
        }
        fragment.spinning = false;
        if (response.getObtainCoin() > 0) {
            // Adds to the current balance, so 100 coins plus an obtained 20 gives 120; zero or
            // negative amounts skip this branch.
            fragment.account.setCoin(fragment.account.getCoin() + response.getObtainCoin());
            TurntableFragment.reportEvent(5, 109);
            fragment.showReward();
        } else {
            fragment.showNoReward();
        }
    }
}
