package com.jalrivo.movement.bean;

import com.evvemex.base.framework.BaseEntity;

/**
 * A withdrawal: the amount in fen and its time ("yyyy-MM-dd HH:mm:ss", or only the time of day in
 * a record row).
 */
public class GetMoneyTimeBean extends BaseEntity {

    public int amount;

    public String paymentTime;

    public GetMoneyTimeBean() {
    }

    public GetMoneyTimeBean(int amount, String paymentTime) {
        this.amount = amount;
        this.paymentTime = paymentTime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }
}
