/*
 * Collects device and app identifiers plus a user id into one entity. Every field is public and
 * also has a getter and setter pair, so callers may fill it either way. All fields start null
 * except upb.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class ActiveUserRequest extends BaseEntity {
    public String androidId;
    public String appname;
    public String imei;
    public String ua;
    public String userUuid;
    public String version;
    public String mac;
    public String oaid;
    /**
     * Starts at 1 unless setUpb changes it, so a freshly built object carries 1 rather than 0 even
     * when the caller never touches it.
     */
    public int upb = 1;

    public String getAndroidId() {
        return androidId;
    }

    public String getAppname() {
        return appname;
    }

    public String getImei() {
        return imei;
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


    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getUpb() {
        return upb;
    }

    public void setUpb(int upb) {
        this.upb = upb;
    }
}
