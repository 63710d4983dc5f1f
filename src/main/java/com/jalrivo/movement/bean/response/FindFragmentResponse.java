package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * The pieces held after a piece was found.
 */
public class FindFragmentResponse extends BaseEntity {

    public int debrisCount;

    public int getDebrisCount() {
        return debrisCount;
    }
}
