/*
 * Playable animation that reports whether it runs, with two callback kinds: one for start, stop
 * and frame progress, one for pause, resume and reset.
 */
package com.jalrivo.movement;

public interface FrameAnimation extends Playable {

    boolean isRunning();

    interface FrameListener extends Callback<FrameAnimation> {
        void onStart(FrameAnimation animation);

        void onStop(FrameAnimation animation);

        void onFrame(FrameAnimation animation);

        void onFrameRange(FrameAnimation animation, int index, int count);
    }

    interface LoopListener extends Callback<FrameAnimation> {
        void onPause(FrameAnimation animation);

        void onResume(FrameAnimation animation);

        void onReset(FrameAnimation animation);
    }
}
