/*
 * Holds a user id, an app name and an int flag in public fields, all filled by the one constructor
 * and afterwards read or replaced through plain getters and setters.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseRequest;

/**
 * 福利请求参数
 */
public class LuckRequest extends BaseRequest {

    public String userUuid;//用户id
    public int isPrerogative;
    public String appname;//appName

    /**
     * No no-arg constructor exists, so callers must pass all three values, and appname comes
     * before isPrerogative here, unlike the field order.
     */
    public LuckRequest(String userUuid, String appname, int isPrerogative) {
        this.userUuid = userUuid;
        this.appname = appname;
        this.isPrerogative = isPrerogative;
    }

    public String getAppname() {
        return appname;
    }

    public int getIsPrerogative() {
        return isPrerogative;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setIsPrerogative(int isPrerogative) {
        this.isPrerogative = isPrerogative;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
