/*
 * Carries the app name and a device code string, both null until set. Unlike most requests here,
 * it has no user id field.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * 应用信息
 */
public class LoginDeviceRequest extends BaseEntity {

    public String appname;

    public String deviceCode;

    public String getAppname() {
        return appname;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
