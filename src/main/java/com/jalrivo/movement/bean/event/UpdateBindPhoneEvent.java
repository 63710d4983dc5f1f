/*
 * Carries one string, given to the constructor and replaceable through setNewNum. Nothing here
 * checks its format or whether it is null.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class UpdateBindPhoneEvent extends BaseEntity {

    public String newNum;

    public UpdateBindPhoneEvent(String newNum) {
        this.newNum = newNum;
    }

    public String getNewNum() {
        return newNum;
    }

    public void setNewNum(String newNum) {
        this.newNum = newNum;
    }
}
