package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.UserInfo;

/**
 * Reads the login state and user, and sets the step target.
 */
public interface UserInfoContract {
    boolean isLoggedIn();
    boolean isTourist();
    boolean isPhoneBound();
    UserInfo getUserInfo();
    void setTargetStep(int targetStep);
}
