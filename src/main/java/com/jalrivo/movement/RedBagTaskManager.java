package com.jalrivo.movement;

import com.jalrivo.movement.bean.request.AppTaskRequest;
import com.jalrivo.movement.bean.response.AppTaskResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

/**
 * The red-bag tasks: 50 the first main page, 80 and 81 the new-user and sign-in red bags opened,
 * 82 a withdrawal done. Each task goes to the server's task record (task/appTask, the task id
 * with a count of 1); a completed task goes once. The events on the way (5 storage permission
 * asked, 10 splash ad shown, 22 and 23 the wallpaper flow) go to statistics. While the app is in
 * the background the tasks wait and go out at the next onStart.
 */
public class RedBagTaskManager {

    private static final RedBagTaskManager INSTANCE = new RedBagTaskManager();

    public final List<Integer> waiting = new ArrayList<>();
    public final Set<Integer> completed = new HashSet<>();
    public boolean stopped;

    public static RedBagTaskManager getInstance() {
        return INSTANCE;
    }

    public void requestTask(int taskId) {
        reportTask(taskId);
    }

    public synchronized void reportTask(int taskId) {
        if (stopped) {
            waiting.add(taskId);
        } else {
            send(Collections.singletonList(taskId));
        }
    }

    public synchronized void completeTask(int taskId) {
        if (completed.add(taskId)) {
            reportTask(taskId);
        }
    }

    public void reportEvent(int eventId) {
        StatisticsTracker.trackWithIndex("redBagTaskEvent", eventId);
    }

    public synchronized void onStart() {
        stopped = false;
        if (!waiting.isEmpty()) {
            send(new ArrayList<>(waiting));
            waiting.clear();
        }
    }

    public synchronized void onStop() {
        stopped = true;
    }

    public final void send(List<Integer> taskIds) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppInfo2.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        List<AppTaskRequest.TaskList> list = new ArrayList<>();
        for (int taskId : taskIds) {
            list.add(new AppTaskRequest.TaskList(taskId, 1));
        }
        request.setTaskList(list);
        ApiClient.getInstance().appTask(request)
                .compose(SchedulerTransformer.handleResult())
                .subscribe((Consumer<AppTaskResponse>) response -> {
                }, (Consumer<Throwable>) e -> LogFacade.warn("RedBagTaskManager", "task report failed: " + e));
    }
}
