/*
 * Pairs a user id and an app name with an int step count on a BaseEntity subtype, using plain
 * public fields and accessors.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class StepBubbleRequest extends BaseEntity {

    public String userUuid;//用户id
    public int stepNum;
    public String appname;//appName

    public String getAppname() {
        return appname;
    }

    public int getStepNum() {
        return stepNum;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * stepNum is a primitive int: it defaults to 0 and accepts negative values without complaint.
     */
    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
