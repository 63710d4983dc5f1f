/*
 * Bundles an int threshold, the current coin count and a list of CardListBean cards. The list
 * getter returns the field itself, so it may be null.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

public class QueryScrapingCardCfgResponse extends BaseEntity {

    public int scratchNumThreshold;

    public int currentCoin;

    public List<CardListBean> cardList;

    public int getScratchNumThreshold() {
        return scratchNumThreshold;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }
}
