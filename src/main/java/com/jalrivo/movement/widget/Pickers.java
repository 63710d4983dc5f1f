package com.jalrivo.movement.widget;

import java.io.Serializable;

/**
 * Plain Serializable item; showContent is the number shown in the picker.
 */
public class Pickers implements Serializable {
    public int showContent;
    public String showId;
    public int charge;
    public int macCoin;

    public int getCharge() {
        return charge;
    }

    /**
     * c is stored as charge and m as macCoin.
     */
    public Pickers(int showContent, String showId, int c, int m) {
        this.showContent = showContent;
        this.showId = showId;
        this.charge=c;
        this.macCoin=m;

    }

    public int getMacCoin() {
        return macCoin;
    }

    public int getShowConetnt() {
        return showContent;
    }

    public String getShowId() {
        return showId;
    }
}
