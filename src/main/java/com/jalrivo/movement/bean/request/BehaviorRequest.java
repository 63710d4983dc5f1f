/*
 * Gathers device identifiers, app name, user id, version and an event type into one entity. Every
 * field is public. Most fields also have a getter and setter pair, while os has only a setter.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class BehaviorRequest extends BaseEntity {
    /**
     * Starts at 1 and changes only through setOs or a direct field write, so an unmodified object
     * carries 1.
     */
    public int os = 1;

    public String androidId;
    public String appname;
    public String imei;
    public String ua;
    public String userUuid;
    public String version;
    public String mac;
    public String oaid;
    /**
     * Plain int that stays 0 until setEvent_type is called; nothing here limits which values are
     * allowed.
     */
    public int event_type;

    public String getAndroidId() {
        return androidId;
    }

    public String getAppname() {
        return appname;
    }

    public int getEvent_type() {
        return event_type;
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

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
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

    public void setOs(int os) {
        this.os = os;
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
}
