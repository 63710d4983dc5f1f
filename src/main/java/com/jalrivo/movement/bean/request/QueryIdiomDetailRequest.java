/*
 * Holds an app name and a user id, both supplied through the only constructor and then exposed
 * through plain getters and setters.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class QueryIdiomDetailRequest extends BaseEntity {
    public String appname; //商品包名
    public String userUuid; //用户id

    /**
     * Takes appname first and userUuid second, the reverse of LuckRequest's order, so two swapped
     * String arguments still compile but land in the wrong fields.
     */
    public QueryIdiomDetailRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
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
