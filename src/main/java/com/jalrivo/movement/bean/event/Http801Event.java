/*
 * Holds no data, so receivers react to the event type alone.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class Http801Event extends BaseEntity {

    public Http801Event() {
    }
}
