/*
 * Holds one picker entry, set in the constructor: an int that PickerScrollView draws and matches
 * as String.valueOf text, an id string, and the ints charge and maxCoin, read through getters.
 */
package com.jalrivo.movement.widget;

import java.io.Serializable;

public class Pickers implements Serializable {
    public int showContent;
    public String showId;
    public int charge;
    public int maxCoin;

    public int getCharge() {
        return charge;
    }

    public Pickers(int showContent, String showId, int charge, int maxCoin) {
        this.showContent = showContent;
        this.showId = showId;
        this.charge=charge;
        this.maxCoin=maxCoin;

    }

    public int getMaxCoin() {
        return maxCoin;
    }

    public int getShowContent() {
        return showContent;
    }

    public String getShowId() {
        return showId;
    }
}
