/*
 * Pairs two ints, currentCoin and obtainCoin. IMinePresenter stores currentCoin as the new balance
 * and records obtainCoin.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class DoubleCoinResponse extends BaseEntity {

    public int currentCoin;

    public int obtainCoin;

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }
}
