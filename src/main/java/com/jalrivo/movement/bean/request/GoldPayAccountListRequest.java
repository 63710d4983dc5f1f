/*
 * Its only constructor takes app name, then user id; the class has no other constructor or
 * accessor.
 */
package com.jalrivo.movement.bean.request;

public class GoldPayAccountListRequest {
    public String appname;
    public String userUuid;

    public GoldPayAccountListRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }
}
