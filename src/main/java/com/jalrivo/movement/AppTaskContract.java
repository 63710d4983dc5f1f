package com.jalrivo.movement;

/**
 * Reports of rewarded videos and install tasks.
 */
public interface AppTaskContract {
    void reportVideoReward(boolean status);
    void reportDelayedVideoReward(boolean status);
    void reportInstallTasks(int todayTasks, int sevenDayTasks, int thirtyDayTasks);
}
