/*
 * Carries a user id and an app name on a BaseEntity subtype; both start as null, and any value,
 * null included, can be stored through the setters.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class TurntableGameRequest extends BaseEntity {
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
