/*
 * Holds an id, the refreshTime string and an alreadyUsed flag. Only the flag has a setter, so
 * callers can mark a card used without touching the other fields.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * A scratch card; refreshTime lists the refresh hours, e.g. "10,12,14".
 */
public class CardListBean extends BaseEntity {

    public int id;

    public String refreshTime;

    public boolean alreadyUsed;

    public int getId() {
        return id;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public boolean isAlreadyUsed() {
        return alreadyUsed;
    }

    public void setAlreadyUsed(boolean alreadyUsed) {
        this.alreadyUsed = alreadyUsed;
    }
}
