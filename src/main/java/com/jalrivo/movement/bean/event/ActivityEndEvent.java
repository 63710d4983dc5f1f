package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * Carries no fields. Its type alone is the signal, so any instance is as good as another.
 */
public class ActivityEndEvent extends BaseEntity {
    public ActivityEndEvent() {
    }
}
