/*
 * Holds two ints, obtainCoin and currentCoinNum, both read-only through getters and 0 until
 * assigned.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class NewUserRewardResponse extends BaseEntity {

    public int obtainCoin;

    public int currentCoinNum;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }
}
