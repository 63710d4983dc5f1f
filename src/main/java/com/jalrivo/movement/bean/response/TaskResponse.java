package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * A task of the task list and its reward.
 */
public class TaskResponse extends BaseEntity {

    public int taskId;

    public int coin;

    public boolean finished;

    public int getTaskId() {
        return taskId;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isFinished() {
        return finished;
    }
}
