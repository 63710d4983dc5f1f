/*
 * Carries app name, user id, an int multiple and a reason string. All are filled through setters
 * or public fields after construction.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class DoubleCoinRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    /**
     * Stays 0 when never set; nothing here checks its range.
     */
    public int multiple;
    /**
     * Free-form string that starts null, with no validation here.
     */
    public String  reason;

    public String getAppname() {
        return appname;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getReason() {
        return reason;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
