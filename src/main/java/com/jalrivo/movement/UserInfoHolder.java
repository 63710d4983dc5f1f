package com.jalrivo.movement;

/**
 * The signed-in user's id (uuid); null before sign-in.
 */
public class UserInfoHolder {

    public static String getUserId() {
        return UserManager.getInstance().getUserInfo().getUserUuid();
    }
}
