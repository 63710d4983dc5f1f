/*
 * Holds only a user id, which stays null after the empty constructor until setUserUuid or a direct
 * field write.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * 游客登录
 */
public class LoginUserRequest extends BaseEntity {


    public String userUuid;


    public LoginUserRequest() {
    }


    public String getUserUuid() {
        return userUuid;
    }


    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
