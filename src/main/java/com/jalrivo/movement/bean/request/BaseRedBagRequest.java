/*
 * Carries the app name and user id. Both stay null until the setters or the public fields fill
 * them, since the no-argument constructor sets nothing.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class BaseRedBagRequest extends BaseEntity {

    public String appname;

    public String userUuid;


    public BaseRedBagRequest(){}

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
