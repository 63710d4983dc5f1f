/*
 * Extends BaseRequest rather than BaseEntity and takes both values in the constructor, user id
 * first. Both are strings, so swapped arguments compile and store each value in the wrong field.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseRequest;

public class FindFragmentRequest extends BaseRequest {

    public String userUuid;
    public String appname;

    public FindFragmentRequest(String userUuid, String appname) {
        this.userUuid = userUuid;
        this.appname = appname;
    }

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
