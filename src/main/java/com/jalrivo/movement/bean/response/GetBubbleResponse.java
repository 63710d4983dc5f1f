package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

/**
 * The step bubbles still open today; after a bubble is taken, the coins it gave.
 */
public class GetBubbleResponse extends BaseEntity {

    public List<BubbleInfoBean> bubbleList;

    public int obtainCoin;

    public int currentCoin;

    public List<BubbleInfoBean> getBubbleList() {
        return bubbleList;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
