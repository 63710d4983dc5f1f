/*
 * Empty marker entity; only its type matters to the receiver.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class showNewGuideEvent extends BaseEntity {
    public showNewGuideEvent() {
    }
}
