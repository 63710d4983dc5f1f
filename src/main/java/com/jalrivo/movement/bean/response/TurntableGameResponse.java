/*
 * Holds an int obtainCoin and a boolean watchAd, both read-only through getters.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class TurntableGameResponse extends BaseEntity {

    public int obtainCoin;

    public boolean watchAd;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public boolean isWatchAd() {
        return watchAd;
    }
}
