/*
 * Picks an id for the current user from UserManager, with a fallback chosen by the caller.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.text.TextUtils;

import com.jalrivo.movement.bean.response.UserInfo;

public class UserIdHelper {
    /**
     * The signed-in user's uuid, or the fallback.
     */
    public static String getUserId(Context context, String fallback) {
        UserInfo user = UserManager.getInstance().getUserInfo();
        String uuid = user == null ? null : user.getUserUuid();
        // TextUtils.isEmpty treats null and "" alike, so a missing user or a blank uuid both give
        // the fallback.
        return TextUtils.isEmpty(uuid) ? fallback : uuid;
    }
}
