package com.jalrivo.movement;

/**
 * Requests the new-user reward.
 */
public interface NewUserRewardContract {
    void requestNewUserReward();
}
