/*
 * Holds withdrawAmount and grade as strings, not numbers, so callers must parse them before any
 * arithmetic.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class GoldPayAccountResponse extends BaseEntity {

    public String withdrawAmount;

    public String grade;

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public String getGrade() {
        return grade;
    }
}
