/*
 * Carries app name, user id and a result string, all given to the three-argument constructor.
 * There is no no-argument constructor, so code creating it with new must supply all three values.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * 答题赢金币请求体
 */
public class IdiomGameRequest extends BaseEntity {

    public String appname;

    public String userUuid;

    /**
     * Kept as an opaque string; nothing here parses or checks it.
     */
    public String result;

    public IdiomGameRequest(String appname, String userUuid,String result) {
        this.appname = appname;
        this.userUuid = userUuid;
        this.result = result;
    }

    public String getAppname() {
        return appname;
    }

    public String getResult() {
        return result;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
