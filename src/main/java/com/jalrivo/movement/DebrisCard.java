package com.jalrivo.movement;

/**
 * One piece of the debris collection; collected once the user holds it.
 */
public class DebrisCard {

    public int index;

    public boolean collected;

    public DebrisCard(int index, boolean collected) {
        this.index = index;
        this.collected = collected;
    }
}
