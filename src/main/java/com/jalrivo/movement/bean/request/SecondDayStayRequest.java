/*
 * Gathers a user id, an app name, a version string and the device values imei, oaid, androidId,
 * mac and ua as public String fields on a BaseEntity subtype. Each field starts as null and has
 * exactly one getter and one setter, so any subset can be filled and the rest left null.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class SecondDayStayRequest extends BaseEntity {
    public String userUuid ;            //用户id
    public String imei ;            //imei
    public String oaid ;            //oaid
    public String androidId ;           //androidId
    public String mac ;           //Mac
    public String ua ;           //ua
    public String version ;           //version
    public String appname ;           //appname

    /**
     * All of these accessors are bare reads and writes with no trimming or format checks, so an
     * empty or malformed device value is kept exactly as given.
     */
    public String getAndroidId() {
        return androidId;
    }
    public String getAppname() {
        return appname;
    }
    public String getImei() {
        return imei;
    }
    public String getMac() {
        return mac;
    }
    public String getOaid() {
        return oaid;
    }
    public String getUa() {
        return ua;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public String getVersion() {
        return version;
    }
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setImei(String imei) {
        this.imei = imei;
    }
    public void setMac(String mac) {
        this.mac = mac;
    }
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * ua is stored verbatim, spaces and symbols included; nothing here shortens or escapes it.
     */
    public void setUa(String ua) {
        this.ua = ua;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
    public void setVersion(String version) {
        this.version = version;
    }
}
