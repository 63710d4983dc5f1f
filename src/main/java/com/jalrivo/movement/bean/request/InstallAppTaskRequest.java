/*
 * Holds app name and user id only, with no task-specific fields. Both stay null after the empty
 * constructor until setters or field writes fill them.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * 应用完成的试玩任务
 */
public class InstallAppTaskRequest extends BaseEntity {

    public String appname;

    public String userUuid;

    public InstallAppTaskRequest() {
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
