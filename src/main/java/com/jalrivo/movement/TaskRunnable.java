package com.jalrivo.movement;

/**
 * 执行给定 {@link Runnable} 的 {@link Task2}。
 */
public class TaskRunnable implements Task2 {

  public final Runnable runnable;

  public TaskRunnable(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void execute() {
    runnable.run();
  }
}
