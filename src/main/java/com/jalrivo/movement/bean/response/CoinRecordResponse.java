package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * All coins the user has earned so far.
 */
public class CoinRecordResponse extends BaseEntity {

    public int accumulatedGoldcoinNumber;

    public int getAccumulatedGoldcoinNumber() {
        return accumulatedGoldcoinNumber;
    }
}
