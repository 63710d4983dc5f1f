/*
 * Carries one int amount set by the constructor; the field stays public and writable.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 最新金钱事件
 */
public class UpdateLeastMoneyEvent extends BaseEntity {

    public int amount;

    public UpdateLeastMoneyEvent(int amt) {
        amount = amt;
    }

}
