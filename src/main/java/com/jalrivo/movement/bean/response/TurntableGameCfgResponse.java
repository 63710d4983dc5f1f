/*
 * Holds a list of RewardsBean entries, each an int count with a withDraw flag. getRewards returns
 * the list field itself, which stays null when nothing was assigned.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

public class TurntableGameCfgResponse extends BaseEntity {

    public List<RewardsBean> rewards;

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    /**
     * A chest: opened after count spins; withDraw marks a cash chest.
     */
    public static class RewardsBean {

        public int count;

        public boolean withDraw;

        public int getCount() {
            return count;
        }

        public boolean isWithDraw() {
            return withDraw;
        }
    }
}
