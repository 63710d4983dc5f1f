/*
 * Carries user id, app name, version, amount and grade, all as strings. Three constructors fill
 * different subsets of these fields. None of them sets appname, so it stays null until setAppname
 * is called.
 */
package com.jalrivo.movement.bean.request;

public class GoldPayRequest {
    public String userUuid;
    public String appname;
    public String version;
    /**
     * A String, not a number, so the caller's text is stored as given with no parsing here.
     */
    public String amount;
    public String grade;

    public GoldPayRequest(){

    }

    /**
     * Argument order is user id, version, amount, grade. All four are strings, so a swap compiles
     * but stores values in the wrong fields.
     */
    public GoldPayRequest(String userUuid, String version, String amount, String grade) {
        this.userUuid = userUuid;
        this.version = version;
        this.amount = amount;
        this.grade = grade;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppname() {
        return appname;
    }

    public String getGrade() {
        return grade;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getVersion() {
        return version;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Fills only amount and grade; userUuid, version and appname stay null until set.
     */
    public GoldPayRequest(String amount, String grade) {
        this.amount = amount;
        this.grade = grade;
    }
}
