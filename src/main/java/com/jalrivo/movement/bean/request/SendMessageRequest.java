/*
 * Carries a user id, a phone number and an app name on a BaseEntity subtype, each null until set.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class SendMessageRequest extends BaseEntity {
    public String userUuid ;            //用户id
    public String phone ;            //手机号
    public String appname ;           // appName  商品包名
    public String getAppname() {
        return appname;
    }
    public String getPhone() {
        return phone;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    /**
     * Kept as a String, so a leading zero or plus sign survives; nothing here checks length or
     * digits.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
