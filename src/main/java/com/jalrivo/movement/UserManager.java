package com.jalrivo.movement;

import android.text.TextUtils;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.bean.request.UpdateRequest;
import com.jalrivo.movement.bean.response.UserInfo;

import io.reactivex.Observable;

/**
 * The signed-in user and the coin balance, kept in AppCache. The user is never null: before
 * sign-in (and after sign-out) it is an empty user without uuid. A signed-in user without WeChat
 * openid is a tourist.
 */
public class UserManager {

    public static final UserManager INSTANCE = new UserManager();

    /**
     * Set when the server refused a sign-in; autoLogin then sends none.
     */
    public boolean loginFailed;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return AppCache.getUserInfo();
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    public UserInfo getCurrentUser() {
        return getUserInfo();
    }

    /**
     * Stores the user; null signs out (an empty user is stored).
     */
    public void setUserInfo(UserInfo userInfo) {
        AppCache.setUserInfo(userInfo);
    }

    public void saveUserInfo(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    public void resetUser() {
        setUserInfo(null);
    }

    public boolean isTourist() {
        return !TextUtils.isEmpty(getUserInfo().getUserUuid()) && TextUtils.isEmpty(getUserInfo().getWeixinOpenid());
    }

    public boolean isVisitor() {
        return isTourist();
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserInfo().getUserUuid()) && !isTourist();
    }

    public boolean isPhoneBound() {
        return !TextUtils.isEmpty(getUserInfo().getPhone());
    }

    public void markLoginFailed() {
        loginFailed = true;
    }

    public boolean hasPermission() {
        return !loginFailed;
    }

    public int getCurrentCoin() {
        return getUserInfo().getGoldcoinNumber();
    }

    public int getCoinCount() {
        return getCurrentCoin();
    }

    public void setCoinNumber(int coin) {
        UserInfo userInfo = getUserInfo();
        userInfo.setGoldcoinNumber(coin);
        setUserInfo(userInfo);
    }

    public void setCurrentCoin(int coin) {
        setCoinNumber(coin);
    }

    public void setCoinCount(int coin) {
        setCoinNumber(coin);
    }

    /**
     * Adds the delta (negative takes coins away) to the balance.
     */
    public void updateCoin(int delta) {
        setCoinNumber(getCurrentCoin() + delta);
    }

    public Observable<BaseResponse<UserInfo>> updateUser(UpdateRequest request) {
        return ApiClient.getInstance().updateUser(request);
    }
}
