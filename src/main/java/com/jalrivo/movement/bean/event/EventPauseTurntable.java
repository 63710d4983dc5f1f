/*
 * Empty entity with only the implicit default constructor; its type is the signal.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class EventPauseTurntable extends BaseEntity {
}
