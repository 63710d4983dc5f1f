package com.jalrivo.movement.bean;

import com.evvemex.base.framework.BaseEntity;

/**
 * A red envelope's cash entry: its name, time and amount in yuan.
 */
public class AmountDetailsBean extends BaseEntity {

    public String redEnvelopeName;

    public String redEnvelopeTime;

    public String redEnvelopeAmount;

    public String getRedEnvelopeName() {
        return redEnvelopeName;
    }

    public String getRedEnvelopeTime() {
        return redEnvelopeTime;
    }

    public String getRedEnvelopeAmount() {
        return redEnvelopeAmount;
    }
}
