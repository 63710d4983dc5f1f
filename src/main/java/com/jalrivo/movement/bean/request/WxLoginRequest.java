/*
 * Holds a String code, a device code and an app name on a BaseEntity subtype; unlike most classes
 * here it has no user id field.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class WxLoginRequest extends BaseEntity {
    public String code ;
    public String deviceCode ;           //设备码
    public String appname ;           // appName  商品包名

    public String getAppname() {
        return appname;
    }
    public String getCode() {
        return code;
    }
    public String getDeviceCode() {
        return deviceCode;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setCode(String code) {
        this.code = code;
    }
    /**
     * Stored as given, with no check for null or an empty string.
     */
    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
