/*
 * Bundles a user id, an app name and an int count, all set by the sole constructor and changeable
 * later through setters that assign without validation.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseRequest;

/**
 * 福利请求参数
 */
public class PacketRainRequest extends BaseRequest {

    public String userUuid;//用户id
    public int count;
    public String appname;//appName

    /**
     * Arguments come as userUuid, appname, count, so new PacketRainRequest("u", "a", 3) leaves
     * count at 3; a zero or negative count is stored as is.
     */
    public PacketRainRequest(String userUuid, String appname, int count) {
        this.userUuid = userUuid;
        this.appname = appname;
        this.count = count;
    }

    public String getAppname() {
        return appname;
    }

    public int getCount() {
        return count;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
