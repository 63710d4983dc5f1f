/*
 * Marker entity with no fields, so posting it carries no details.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 登录事件
 */
public class LoginEvent extends BaseEntity {

    public LoginEvent() {
    }
}
