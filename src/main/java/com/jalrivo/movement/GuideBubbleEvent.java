package com.jalrivo.movement;

/**
 * Shows or hides the bubble guide.
 */
public class GuideBubbleEvent {
    public final boolean show;

    public GuideBubbleEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
