package com.jalrivo.movement;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Login by device, user id or WeChat, logout and the config query that follows a login.
 */
public interface LoginContract {
    void autoLogin();
    void logout();
    void loginDevice();
    void loginUser(String userUuid);
    boolean isWxAppAvailable(IWXAPI wxApi);
    void loginWithWx(String code);
    void queryConfig(String userUuid);
}
