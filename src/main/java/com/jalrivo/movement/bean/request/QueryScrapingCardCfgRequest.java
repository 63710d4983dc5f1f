/*
 * Carries a user id and an app name on a BaseEntity subtype; both public fields start as null, and
 * the setters overwrite them without any check.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class QueryScrapingCardCfgRequest extends BaseEntity {
    public String userUuid ;            //用户id
    public String appname ;           // appName  商品包名
    public String getAppname() {
        return appname;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
