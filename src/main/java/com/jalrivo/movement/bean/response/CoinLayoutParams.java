package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * How a coin result is shown: the video offer that multiplies it, and the active-coin line.
 */
public class CoinLayoutParams extends BaseEntity {

    public boolean displayIncentiveVideo;

    public int multiple;

    public int activeCoin;

    public int activeCoinPage;

    public boolean isDisplayIncentiveVideo() {
        return displayIncentiveVideo;
    }

    public int getMultiple() {
        return multiple;
    }

    public int getActiveCoin() {
        return activeCoin;
    }

    public int getActiveCoinPage() {
        return activeCoinPage;
    }
}
