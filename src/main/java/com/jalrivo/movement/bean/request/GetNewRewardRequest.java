/*
 * Holds only app name and user id, both null until set through setters or fields. It does not
 * extend BaseEntity.
 */
package com.jalrivo.movement.bean.request;

public class GetNewRewardRequest {
    public String appname;
    public String userUuid;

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
