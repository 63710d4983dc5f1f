/*
 * Wraps a single string field, usk, on a BaseEntity with a plain getter and setter.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class UskResponse extends BaseEntity {

    public String usk;

    public String getUsk() {
        return usk;
    }

    public void setUsk(String usk) {
        this.usk = usk;
    }
}
