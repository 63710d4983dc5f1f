/*
 * Carries a card id together with a user id and an app name on a BaseEntity subtype, each exposed
 * through a plain getter and setter.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class ScrapingCardGameRequest extends BaseEntity {
    /**
     * A primitive int, so an id that is never set reads as 0 rather than null.
     */
    public int id ;            //卡牌ID
    public String userUuid ;            //用户id
    public String appname ;           // appName  商品包名

    public String getAppname() {
        return appname;
    }
    public int getId() {
        return id;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
