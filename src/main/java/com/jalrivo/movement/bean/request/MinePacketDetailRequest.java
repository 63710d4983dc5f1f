/*
 * Carries a user id and an app name in public fields with matching accessors; unlike most classes
 * here it extends no base class, and both fields start as null.
 */
package com.jalrivo.movement.bean.request;

public class MinePacketDetailRequest {

    public String userUuid   ;            //用户id
    public String appname    ;           // appName  商品包名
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
