package com.jalrivo.movement;

/**
 * Recommends a game scene of the coin main screen by its type.
 */
public class PlayRecommendEvent {
    public final int type;

    public PlayRecommendEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
