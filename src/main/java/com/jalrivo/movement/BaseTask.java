package com.jalrivo.movement;

/**
 * A named periodic task run in its context: sync does one run and says whether it worked.
 */
public abstract class BaseTask {
    public TaskContext context;

    public BaseTask(TaskContext context) {
        this.context = context;
    }

    public abstract String getTaskName();

    public abstract long getPeriod();

    public abstract boolean isEnabled();

    public abstract long[] createBuffer();

    public abstract boolean sync();
}
