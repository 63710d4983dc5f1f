/*
 * Holds a days count and a rewardDouble flag, both read-only via getters; the flag defaults to
 * false.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * The reward of one sign-in day.
 */
public class SignCoinsInfoBean extends BaseEntity {

    public int days;

    public boolean rewardDouble;

    public int getDays() {
        return days;
    }

    public boolean isRewardDouble() {
        return rewardDouble;
    }
}
