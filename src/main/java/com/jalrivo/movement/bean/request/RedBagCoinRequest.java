package com.jalrivo.movement.bean.request;

import com.jalrivo.movement.KRh;

import java.util.List;

public class RedBagCoinRequest extends BaseRedBagRequest {
    public List<KRh> units ;
    public List<KRh> getUnits() {
        return units;
    }
    /**
     * Keeps the caller's list itself, not a copy; units stays null until this is called.
     */
    public void setUnits(List<KRh> units) {
        this.units = units;
    }
}
