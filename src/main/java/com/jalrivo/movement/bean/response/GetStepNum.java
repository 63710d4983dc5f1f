/*
 * Holds one int, stepNum, exposed through a getter; it is 0 by default.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class GetStepNum extends BaseEntity {

    public int stepNum;

    public int getStepNum() {
        return stepNum;
    }
}
