package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.UserInfo;

/**
 * View of LoginPresenter. The presenter calls onUserInfoLoaded, setLoginSuccess and
 * onLoginUserFailed; screens implement whichever name they use, the others forward to it.
 */
public interface LoginView extends BaseView {
    default void onUserInfoLoaded(UserInfo userInfo) {
        loginSuccess(userInfo);
    }

    default void loginSuccess(UserInfo userInfo) {
        onLoginSuccess(userInfo);
    }

    default void onLoginSuccess(UserInfo userInfo) {
    }

    default void onLoginUserFailed() {
        onLoginFailed(null);
    }

    default void onLoginFailed(String msg) {
    }

    default void onLoginStart() {
    }

    default void setLoginSuccess(boolean success) {
    }
}
