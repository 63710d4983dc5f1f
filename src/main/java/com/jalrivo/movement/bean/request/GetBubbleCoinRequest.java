/*
 * Plain object, not a BaseEntity, carrying app name, user id, a bubble id and a multiple. The two
 * ints stay 0 until set.
 */
package com.jalrivo.movement.bean.request;

public class GetBubbleCoinRequest {

    public String appname;
    public int multiple;
    /**
     * Nothing here rejects the default 0, so a caller that skips setBubbleId sends 0.
     */
    public int bubbleId;
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
