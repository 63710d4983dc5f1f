// Stand-in for the maker SDK's AddCoinAdBean: the coin-reward popup's scene data, coins and texts.
package com.facecm.xy.bean;

import java.util.Map;

public class AddCoinAdBean extends BaseDialogAdBean {
    public int coins;
    public Map<String, String> extraParams;
    public int adPosition;
    public int buttonTextRes;
    public int descriptionRes;
    public int iconRes;
    public int actionTextRes;
    public int doubledButtonTextRes;
    public int coinTimes;
    public long sourceType;
    public int adType;

    public int getCoins() {
        return coins;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public int getButtonTextRes() {
        return buttonTextRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getActionTextRes() {
        return actionTextRes;
    }

    public int getDoubledButtonTextRes() {
        return doubledButtonTextRes;
    }

    public int getCoinTimes() {
        return coinTimes;
    }

    public long getSourceType() {
        return sourceType;
    }

    public int getAdType() {
        return adType;
    }
}
