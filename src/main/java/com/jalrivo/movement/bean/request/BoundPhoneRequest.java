/*
 * Carries the app name, the user id and a numeric code, each with a getter and setter.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * 绑定手机号
 */
public class BoundPhoneRequest extends BaseEntity {
    public String appname;
    /**
     * Boxed Integer, so an unset code is null rather than 0. Unboxing it before setCode would
     * throw NullPointerException.
     */
    public Integer code;
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public Integer getCode() {
        return code;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
