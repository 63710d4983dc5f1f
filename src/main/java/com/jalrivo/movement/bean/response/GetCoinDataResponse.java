/*
 * Declares no fields of its own; its content is the nested DateBean. DateBean is a mutable row of
 * three values: a createTime string, an int goldcoinNumberChange and a reason string. Each value
 * has both a getter and a setter, so a row can be filled or edited after it is created.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class GetCoinDataResponse extends BaseEntity {

    /**
     * One coin record row.
     */
    public static class DateBean {

        public String createTime;

        public int goldcoinNumberChange;

        public String reason;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getGoldcoinNumberChange() {
            return goldcoinNumberChange;
        }

        public void setGoldcoinNumberChange(int goldcoinNumberChange) {
            this.goldcoinNumberChange = goldcoinNumberChange;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
