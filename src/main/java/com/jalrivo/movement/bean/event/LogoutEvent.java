/*
 * Marker entity with no fields; receivers learn nothing beyond its type.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class LogoutEvent extends BaseEntity {

    public LogoutEvent() {
    }
}
