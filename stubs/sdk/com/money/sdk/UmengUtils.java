// Stand-in for the maker SDK's Umeng helper: the Umeng analytics SDK is absent, so it has no device id to give.
package com.money.sdk;

public class UmengUtils {

    public static String getDeviceId() {
        return "";
    }
}
