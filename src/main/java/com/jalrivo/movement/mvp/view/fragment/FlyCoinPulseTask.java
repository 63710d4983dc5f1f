/*
 * Fires one coin flight on the owner fragment for its step. It passes true only when step equals
 * the parent's count, which is the final coin.
 */
package com.jalrivo.movement.mvp.view.fragment;

public class FlyCoinPulseTask implements Runnable {
    public final FlyCoinEndTask parent;
    public final int step;

    public FlyCoinPulseTask(FlyCoinEndTask parent, int step) {
        this.parent = parent;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == parent.count) {
            parent.owner.playFlyCoinAnimation(true, step);
        } else {
            parent.owner.playFlyCoinAnimation(false, step);
        }
    }
}
