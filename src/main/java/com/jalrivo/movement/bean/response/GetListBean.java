package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * A withdrawal tier: amount of money, price in coins; status 1 is selectable.
 */
public class GetListBean extends BaseEntity {

    public int id;

    public int amount;

    public int price;

    public int status;

    public int isNew;

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getIsNew() {
        return isNew;
    }
}
