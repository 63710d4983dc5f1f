/*
 * Empty entity whose type alone is the signal; it carries no payload.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class OtherDeviceLoginDialogDismissEvent extends BaseEntity {
    public OtherDeviceLoginDialogDismissEvent() {
    }
}
