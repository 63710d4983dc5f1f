/*
 * Holds two coin counts, a CoinLayoutParams object and a list of TaskResponse entries as public
 * fields with plain getters and setters, adding no logic beyond assignment.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

public class WatchVideoResponse extends BaseEntity {


    public int obtainCoin;

    public int currentCoin;

    public CoinLayoutParams coinLayoutParam;

    /**
     * Null until set; the setter keeps the caller's list reference rather than a copy.
     */
    public List<TaskResponse> detailParamList;

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public List<TaskResponse> getDetailParamList() {
        return detailParamList;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setDetailParamList(List<TaskResponse> detailParamList) {
        this.detailParamList = detailParamList;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }
}
