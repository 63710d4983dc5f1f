package com.jalrivo.movement;

public interface Task2 extends cn.hutool.cron.task.Task {
}
