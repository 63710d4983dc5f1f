/*
 * Holds only an app name and has no user id field; the single public field stays null until it is
 * set.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class QueryConfigRequestV2 extends BaseEntity {
    public String appname;           // appName  商品包名
    public String getAppname() {
        return appname;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }

}
