/*
 * Carries only the app name, filled after construction through setAppname or the public field.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class AppUpdateRequest  extends BaseEntity {
    public String appname;

    public AppUpdateRequest(){}

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
