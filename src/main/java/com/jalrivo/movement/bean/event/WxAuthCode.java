/*
 * Wraps one code string from the constructor, with no validation or null check.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class WxAuthCode extends BaseEntity {
    public WxAuthCode(String code) {
        this.code = code;
    }

    public String code;
}
