/*
 * Carries a sign-in result as plain data on top of BaseEntity: public fields that can be set
 * directly or through the setters, with each getter returning its field unchanged. Nothing here
 * computes, converts or validates, so every value is exactly what was last assigned.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

public class UserSignResponse extends BaseEntity {
    /**
     * Dates are kept as the raw strings received; nothing here parses them or checks their format.
     */
    public String signStartDate;

    public String nextSignDate;

    /**
     * No method relates signCount to maxCount or checks either against zero; both simply hold
     * whatever int was assigned.
     */
    public int maxCount;

    public String userUuid;

    public int signCount;

    public int currentCoin;

    public String appname;

    public int obtainCoin;

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * edits to the returned list change this object; it stays null until assigned.
     */
    public List<SignCoinsInfoBean> signCoinsInfo;

    public CoinLayoutParams coinLayoutParam;

    public String getAppname() {
        return appname;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getNextSignDate() {
        return nextSignDate;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public List<SignCoinsInfoBean> getSignCoinsInfo() {
        return signCoinsInfo;
    }

    public int getSignCount() {
        return signCount;
    }

    public String getSignStartDate() {
        return signStartDate;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setNextSignDate(String nextSignDate) {
        this.nextSignDate = nextSignDate;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public void setSignCoinsInfo(List<SignCoinsInfoBean> signCoinsInfo) {
        this.signCoinsInfo = signCoinsInfo;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setSignStartDate(String signStartDate) {
        this.signStartDate = signStartDate;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }


}
