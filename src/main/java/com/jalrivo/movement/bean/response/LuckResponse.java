package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * A draw of the debris wheel: coins, or a piece (debrisCount is then the pieces held).
 */
public class LuckResponse extends BaseEntity {

    public int obtainCoin;

    public int currentCoin;

    public int debrisCount;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getDebrisCount() {
        return debrisCount;
    }
}
