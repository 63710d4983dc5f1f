/*
 * Holds a user id, a String code and an app name on a BaseEntity subtype, each with a plain getter
 * and setter.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class WxBindRequest extends BaseEntity {
    public String userUuid ;            //用户id
    /**
     * Stored verbatim; nothing in this class rejects a null or empty code.
     */
    public String code ;
    public String appname ;           // appName  商品包名
    public String getAppname() {
        return appname;
    }
    public String getCode() {
        return code;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
