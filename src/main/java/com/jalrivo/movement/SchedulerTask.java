/*
 * Runnable that makes a Hutool cron scheduler run the tasks matching a time captured at
 * construction, then passes itself to the scheduler's MA member.
 */
package com.jalrivo.movement;

import cn.hutool.cron.Scheduler;

public class SchedulerTask implements Runnable {

    public final Scheduler scheduler;
    public final long matchTime;

    public SchedulerTask(Scheduler scheduler, long time) {
        this.scheduler = scheduler;
        this.matchTime = time;
    }

    @Override
    public void run() {
        // 匹配并执行
        this.scheduler.getTaskTable().executeTaskIfMatch(scheduler, this.matchTime);
        this.scheduler.MA.yM(this);
    }
}
