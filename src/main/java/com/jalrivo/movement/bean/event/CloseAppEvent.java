/*
 * Has no fields, so receivers act only on its type.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class CloseAppEvent extends BaseEntity {
    public CloseAppEvent() {
    }
}
