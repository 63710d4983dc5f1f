/*
 * Plain object carrying an int amount plus app name, user id and version strings. The amount is 0
 * and the strings are null until set.
 */
package com.jalrivo.movement.bean.request;

public class GetMoneyRequest {
    /**
     * An int here, while GoldPayRequest keeps its amount as a String. It stays 0 when never set,
     * and nothing here checks its range.
     */
    public int amount;
    public String appname;
    public String userUuid;
    public String version;

    public int getAmount() {
        return amount;
    }

    public String getAppname() {
        return appname;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getVersion() {
        return version;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
