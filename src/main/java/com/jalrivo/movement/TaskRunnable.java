/*
 * Adapts a Runnable to a cron Task. execute runs it on the calling thread, and any unchecked
 * exception it throws propagates to the caller.
 */
package com.jalrivo.movement;

import cn.hutool.cron.task.Task;

/**
 * 执行给定 {@link Runnable} 的 {@link Task}。
 */
public class TaskRunnable implements Task {

  public final Runnable runnable;

  public TaskRunnable(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void execute() {
    runnable.run();
  }
}
