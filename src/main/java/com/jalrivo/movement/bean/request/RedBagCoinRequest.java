/*
 * Adds a list of NamedValue entries to whatever BaseRedBagRequest already holds.
 */
package com.jalrivo.movement.bean.request;

import com.jalrivo.movement.NamedValue;

import java.util.List;

public class RedBagCoinRequest extends BaseRedBagRequest {
    public List<NamedValue> units ;
    public List<NamedValue> getUnits() {
        return units;
    }
    /**
     * Keeps the caller's list reference itself, so later changes to that list show up here; null
     * is accepted.
     */
    public void setUnits(List<NamedValue> units) {
        this.units = units;
    }
}
