/*
 * Carries two ints, obtainCoin and currentCoin, a displayVideo flag and a nested CoinLayoutParams,
 * all read through getters. coinLayoutParam is an object reference, so callers must allow for
 * null.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class ScrapingCardGameResponse extends BaseEntity {

    public int obtainCoin;

    public int currentCoin;

    public boolean displayVideo;

    public CoinLayoutParams coinLayoutParam;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }
}
