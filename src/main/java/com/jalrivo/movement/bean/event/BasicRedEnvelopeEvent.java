/*
 * Carries one boolean, fixed by the constructor but left public, and read through isOpenAd.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class BasicRedEnvelopeEvent extends BaseEntity {

    public boolean openAd;

    public BasicRedEnvelopeEvent(boolean openAd) {
        this.openAd = openAd;
    }

    public boolean isOpenAd() {
        return openAd;
    }

}
