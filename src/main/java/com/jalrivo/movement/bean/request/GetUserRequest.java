/*
 * Wraps just a user id string, which stays null until setUserUuid or a direct field write sets it.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class GetUserRequest extends BaseEntity {

    public String userUuid;

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
