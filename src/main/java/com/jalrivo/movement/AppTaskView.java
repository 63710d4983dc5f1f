package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.AppTaskResponse;

/**
 * Shows the result of a task report.
 */
public interface AppTaskView extends BaseView {
    void showTasks(AppTaskResponse response);
}
