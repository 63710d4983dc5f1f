/*
 * Runs after the fly-coin banner delay. It hides rlFlyCoin and clears the owner's
 * coinFlyInProgress flag, so a new flight can start while these coins are still flying. It then
 * queues one FlyCoinPulseTask per coin on the UI thread.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.jalrivo.movement.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.utils.thread.ThreadPool;

public class FlyCoinEndTask implements Runnable {
    public final MinePageFragment owner;
    public final int count;

    public FlyCoinEndTask(MinePageFragment owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void run() {
        // 隐藏提示视图，解除动画锁定
        RelativeLayout rlFlyCoin = owner.rlFlyCoin;
        rlFlyCoin.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlFlyCoin, View.GONE);
        owner.coinFlyInProgress = false;

        Animation jitterAnim = AnimationUtils.loadAnimation(owner.getActivity(), R.anim.jitter_values);
        owner.rlFlyCoin.startAnimation(jitterAnim);
        // 每个金币间隔 200ms 依次飞入
        for (int i = 1; i <= count; i++) {
            // Step i waits (i - 1) * 200 ms, so with count 2 the pulses fire at 0 and 200 ms. A
            // count of 0 or less schedules none.
            ThreadPool.runUITask(new FlyCoinPulseTask(this, i), (i - 1) * 200);
        }
    }
}
