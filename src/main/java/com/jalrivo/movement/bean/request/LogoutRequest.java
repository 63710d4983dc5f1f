/*
 * Pairs a user id with a device code, both null until their setters run. Unlike most requests
 * here, it has no app name field.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class LogoutRequest extends BaseEntity {

    public String userUuid;
    public String deviceCode;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
