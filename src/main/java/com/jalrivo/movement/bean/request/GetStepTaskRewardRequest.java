/*
 * Carries a target step count along with the app name and user id.
 */
package com.jalrivo.movement.bean.request;

public class GetStepTaskRewardRequest {
    /**
     * Stays 0 by default. Nothing here checks it against a step total or requires it to be
     * positive.
     */
    public int targetStepNum;
    public String appname;
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public int getTargetStepNum() {
        return targetStepNum;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTargetStepNum(int targetStepNum) {
        this.targetStepNum = targetStepNum;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
