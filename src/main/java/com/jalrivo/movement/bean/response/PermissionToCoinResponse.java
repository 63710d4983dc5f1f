/*
 * Carries obtainCoin and currentCoin as plain ints; each is read through a getter and defaults to
 * 0.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class PermissionToCoinResponse extends BaseEntity {

    public int obtainCoin;

    public int currentCoin;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
