/*
 * Holds an int amount and the payment time as an unparsed string; both are read-only through
 * getters.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * A withdrawal; paymentTime is "yyyy-MM-dd HH:mm:ss".
 */
public class GetMoneyRecordBean extends BaseEntity {

    public int amount;

    public String paymentTime;

    public int getAmount() {
        return amount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }
}
