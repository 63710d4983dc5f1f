/*
 * Marker entity with no fields, so only its type reaches the receiver.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class OtherDeviceLoginEvent extends BaseEntity {
    public OtherDeviceLoginEvent() {
    }
}
