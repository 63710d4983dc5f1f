/*
 * Wraps a UserInfo given at construction and exposes the same object through both the public field
 * and getUserInfo.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;
import com.jalrivo.movement.bean.response.UserInfo;

/**
 * 用户信息更新事件
 */
public class UpdateUserInfoEvent extends BaseEntity {

    public UserInfo userInfo;

    public UpdateUserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
