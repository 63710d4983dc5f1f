package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * no is the number of coins granted.
 */
public class RedBagCoinResponse extends BaseEntity {

    public int no;

    public int getNo() {
        return no;
    }
}
