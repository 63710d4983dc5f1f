/*
 * Four public fields with no accessors; is_new is an int, not a boolean.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class AppOpenStatisticData extends BaseEntity {

    public String mac;
    public String imei;
    public int is_new;
    public String androidid;

}
