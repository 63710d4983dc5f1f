/*
 * Builds a body naming the app and the user, plus a list of task entries. Each entry pairs a task
 * id with a multiple. All three fields start null until their setters or direct writes fill them.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

/**
 * 应用任务
 */
public class AppTaskRequest extends BaseEntity {
    public String appname;

    public String userUuid;

    /**
     * Starts null. setTaskList keeps the caller's list object itself, so later changes to that
     * list show up here.
     */
    public List<TaskList> taskList;

    public AppTaskRequest(){}

    public String getAppname() {
        return appname;
    }

    public List<TaskList> getTaskList() {
        return taskList;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTaskList(List<TaskList> taskList) {
        this.taskList = taskList;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    /**
     * The no-argument constructor is for field-by-field filling; the two-argument one takes the
     * task id first, then the multiple. Being static, the class needs no enclosing request
     * instance.
     */
    public static class TaskList{
        public int taskId;
        public int multiple;

        public TaskList(){}

        public TaskList(int taskId, int multiple) {
            this.taskId = taskId;
            this.multiple = multiple;
        }

        public int getMultiple() {
            return multiple;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }
    }
}
