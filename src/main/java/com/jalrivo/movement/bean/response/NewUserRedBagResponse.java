/*
 * Holds one int, obtainCoin, read by its getter; it is 0 when unset.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class NewUserRedBagResponse extends BaseEntity {

    public int obtainCoin;

    public int getObtainCoin() {
        return obtainCoin;
    }
}
