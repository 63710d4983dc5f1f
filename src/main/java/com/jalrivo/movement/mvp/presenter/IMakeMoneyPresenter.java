/*
 * Sends sign-in and task-list requests through ApiClient and hands the results to the attached
 * IMakeMoneyView. Both calls are registered with addDisposable, passed through
 * SchedulerTransformer.handleResult and observed on MainScheduler's scheduler, so the callbacks
 * run there. A sign-in result updates shared state (the sign count, coin balance and coin records)
 * before the view is checked, so these updates happen even when no view is attached.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.IMakeMoneyView;
import com.jalrivo.movement.MainScheduler;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.request.QueryTaskRequest;
import com.jalrivo.movement.bean.request.UserSignRequest;
import com.jalrivo.movement.bean.response.TaskResponse;
import com.jalrivo.movement.bean.response.UserSignResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

import java.util.List;

/**
 * Presenter of the sign-in page: signs today in and loads the task list.
 */
public class IMakeMoneyPresenter extends BasePresenter<IMakeMoneyView> {

    /**
     * Passes context to BasePresenter; the sign-in callback later uses it to reach
     * CoinRecordManager.
     */
    public IMakeMoneyPresenter(Context context) {
        super(context);
    }

    /**
     * Signs today in. Coins won by it go into the balance and the coin records, and the view shows
     * the days with the coin result; a sign-in already made today only refreshes the days when
     * isRefresh is set. A refusal shows the server's message.
     */
    public void requestSign(UserSignRequest request, final boolean isRefresh) {
        addDisposable(ApiClient.getInstance().userSign(request).compose(SchedulerTransformer.<UserSignResponse>handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<UserSignResponse>() {
                    @Override
                    public void accept(UserSignResponse response) throws Exception {
                        // The walk page shows this count.
                        AppCache.setSignCount(response.getSignCount());
                        // Balance and record change only when coins were won. setCoinCount takes
                        // the server's currentCoin instead of adding obtainCoin locally, so the
                        // stored balance matches the server's.
                        if (response.getObtainCoin() > 0) {
                            UserManager.getInstance().setCoinCount(response.getCurrentCoin());
                            CoinRecordManager.getInstance(context).addCoinRecord(CoinRecordFromWhere.FROM_SIGN.name, response.getObtainCoin());
                        }
                        // Checked only after the state updates, so a detached view does not stop
                        // the balance and record from being saved.
                        if (getView() == null) {
                            return;
                        }
                        // Example: obtainCoin 0 with isRefresh false calls neither view method, so
                        // the view keeps the days it already shows.
                        if (response.getObtainCoin() > 0) {
                            getView().showSignData(response);
                        } else if (isRefresh) {
                            getView().showSignDataAndSort(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().showMessage(((ApiException) throwable).getDisplayMessage());
                        }
                    }
                }));
    }

    public void requestTaskList() {
        // The request carries the stored user's id and the app name; getUserInfo must not return
        // null when this is called.
        QueryTaskRequest request = new QueryTaskRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname(AppInfo2.getAppName());
        addDisposable(ApiClient.getInstance().queryTaskList(request).compose(SchedulerTransformer.<List<TaskResponse>>handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<List<TaskResponse>>() {
                    @Override
                    public void accept(List<TaskResponse> tasks) throws Exception {
                        if (getView() != null) {
                            // The list goes to the view as received; an empty list is passed on
                            // too.
                            getView().onTaskList(tasks);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed load is dropped; the view gets no call and keeps whatever it shows.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }
}
