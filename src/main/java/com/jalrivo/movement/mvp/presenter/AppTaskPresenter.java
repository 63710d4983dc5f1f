/*
 * Reports task counts to the app-task endpoint and records the coins the server grants in the
 * local coin history. Each public method builds an AppTaskRequest with the app name, the user UUID
 * and a list of (task id, count) pairs, then sends it through requestAppTask. On success the
 * response's obtained coins are added to CoinRecordManager. The two video-reward reports send one
 * pair chosen by a boolean, and the delayed variant waits one second before handling the result.
 * The install report sends three pairs and also hands the response to the view.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.ApiClient;
import io.reactivex.Observable;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.AppTaskContract;
import com.jalrivo.movement.AppTaskView;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.MainScheduler;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.request.AppTaskRequest;
import com.jalrivo.movement.bean.response.AppTaskResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.framework.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppTaskPresenter extends BasePresenter<AppTaskView> implements AppTaskContract {

    public AppTaskPresenter(Context context) {
        super(context);
    }

    @Override
    public void reportVideoReward(boolean status) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppInfo2.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        List<AppTaskRequest.TaskList> list = new ArrayList<>();
        // The boolean picks the task id: true sends 90004 and false sends 90006, each with a count
        // of 1.
        list.add(new AppTaskRequest.TaskList(status ? 90004 : 90006, 1));
        request.setTaskList(list);

        addDisposable(requestAppTask(request)
                .compose(SchedulerTransformer.handleResult())
                .compose(MainScheduler.getInstance().mainThread())
                .subscribe((Consumer<AppTaskResponse>) response -> {
                    // Both video-reward methods log their coins under this same fixed label.
                    CoinRecordManager.getInstance(context).addCoinRecord("看视频额外奖励", response.getObtainCoin());
                }, (Consumer<Throwable>) e -> {

                }));
    }

    @Override
    public void reportDelayedVideoReward(boolean status) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppInfo2.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        List<AppTaskRequest.TaskList> list = new ArrayList<>();
        // Same request as reportVideoReward except that true selects 90005; false still sends
        // 90006.
        list.add(new AppTaskRequest.TaskList(status ? 90005 : 90006, 1));
        request.setTaskList(list);

        addDisposable(requestAppTask(request)
                .delay(1L, TimeUnit.SECONDS)
                .compose(SchedulerTransformer.handleResult())
                .compose(MainScheduler.getInstance().mainThread())
                .subscribe((Consumer<AppTaskResponse>) response -> {
                    CoinRecordManager.getInstance(context).addCoinRecord("看视频额外奖励", response.getObtainCoin());
                }, (Consumer<Throwable>) e -> {

                }));
    }

    @Override
    public void reportInstallTasks(int todayTasks, int sevenDayTasks, int thirtyDayTasks) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppInfo2.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        List<AppTaskRequest.TaskList> list = new ArrayList<>();
        // The three counts are always sent in this order under ids 90001, 90002 and 90003, zero
        // counts included.
        list.add(new AppTaskRequest.TaskList(90001, todayTasks));
        list.add(new AppTaskRequest.TaskList(90002, sevenDayTasks));
        list.add(new AppTaskRequest.TaskList(90003, thirtyDayTasks));
        request.setTaskList(list);

        addDisposable(requestAppTask(request)
                .compose(SchedulerTransformer.handleResult())
                .compose(MainScheduler.getInstance().mainThread())
                .subscribe((Consumer<AppTaskResponse>) response -> {
                    // The view may already be detached when the response arrives; the null check
                    // lets the coin record below still be written in that case.
                    AppTaskView view = getView();
                    if (view != null) view.showTasks(response);
                    CoinRecordManager.getInstance(context).addCoinRecord(CoinRecordFromWhere.FROM_INSTALL_TASK.name, response.getObtainCoin());
                }, (Consumer<Throwable>) e -> {

                }));
    }

    /**
     * All three reports go through this one method. It returns the raw BaseResponse observable,
     * and each caller unwraps it with handleResult.
     */
    public final Observable<BaseResponse<AppTaskResponse>> requestAppTask(AppTaskRequest request) {
        return ApiClient.getInstance().appTask(request);
    }
}
