/*
 * Each method forwards its request to the shared ApiClient instance and returns the resulting
 * Observable unchanged, so threading and subscription are left to the caller.
 */
package com.jalrivo.movement;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.bean.request.LoginDeviceRequest;
import com.jalrivo.movement.bean.request.LoginUserRequest;
import com.jalrivo.movement.bean.request.LogoutRequest;
import com.jalrivo.movement.bean.request.WxLoginRequest;
import com.jalrivo.movement.bean.response.UserInfo;

import io.reactivex.Observable;

/**
 * Sign-in calls: by device, by user uuid, by WeChat code, and sign-out.
 */
public class LoginApi {

    /**
     * Device, user and WeChat logins all yield a BaseResponse carrying UserInfo.
     */
    public Observable<BaseResponse<UserInfo>> loginDevice(LoginDeviceRequest request) {
        return ApiClient.getInstance().loginDevice(request);
    }

    public Observable<BaseResponse<UserInfo>> loginUser(LoginUserRequest request) {
        return ApiClient.getInstance().loginUser(request);
    }

    public Observable<BaseResponse<UserInfo>> loginWx(WxLoginRequest request) {
        return ApiClient.getInstance().loginWx(request);
    }

    /**
     * Logout answers with a plain string payload rather than user info.
     */
    public Observable<BaseResponse<String>> logout(LogoutRequest request) {
        return ApiClient.getInstance().logout(request);
    }
}
