/*
 * Holds the user's identity strings, coin balance, step target, role and code as public fields.
 * Only name, phone, goldcoinNumber and targetStepNumber have setters, so those are the values
 * callers update in place; the rest are read-only through getters.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * The signed-in user as the server returns it; createTime is "yyyy-MM-dd", roleId 2 is a registered role.
 */
public class UserInfo extends BaseEntity {

    /**
     * IMakeMoneyPresenter.requestTaskList sends this value as the request's user id.
     */
    public String userUuid;

    public String name;

    public String phone;

    public String weixinOpenid;

    public String createTime;

    /**
     * Held as an int; setGoldcoinNumber replaces the value rather than adding to it.
     */
    public int goldcoinNumber;

    public int targetStepNumber;

    public int roleId;

    public String invatitionCode;

    public String getUserUuid() {
        return userUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public void setGoldcoinNumber(int goldcoinNumber) {
        this.goldcoinNumber = goldcoinNumber;
    }

    public int getTargetStepNumber() {
        return targetStepNumber;
    }

    public void setTargetStepNumber(int targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getInvatitionCode() {
        return invatitionCode;
    }
}
