/*
 * Carries an app name, a long task id and a user id on a BaseEntity subtype, each with a plain
 * getter and setter.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class UrlTaskRequest extends BaseEntity {
    public String appname ;           // appName  商品包名
    /**
     * A long that defaults to 0 until set; after setTaskId(5), getTaskId() returns 5L, with no
     * range check.
     */
    public long taskId ;
    public String userUuid ;            //用户id

    public String getAppname() {
        return appname;
    }
    public long getTaskId() {
        return taskId;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
