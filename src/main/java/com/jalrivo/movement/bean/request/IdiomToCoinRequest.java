/*
 * Carries app name, user id and an int id, filled through setters after the empty constructor.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * 答题结束请求
 */
public class IdiomToCoinRequest extends BaseEntity {

    public String appname;

    public String userUuid;

    /**
     * Stays 0 when setId is never called, and nothing here rejects that value.
     */
    public int id;

    public IdiomToCoinRequest(){}

    public String getAppname() {
        return appname;
    }

    public int getId() {
        return id;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
