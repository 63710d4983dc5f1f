/*
 * Loads the current user's money records through MoneyRecordApi and shows them in a
 * GetMoneyRecordView. loadRecords builds a GetNewRewardRequest from the app name and the user's
 * UUID and passes it to fetchRecords, which callers can also use directly with a prepared request.
 * Results are handled on the main scheduler as a record list or an empty state. Failures show an
 * error and are reported to StatisticsTracker.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.GetMoneyRecordView;
import com.jalrivo.movement.IGetMoneyRecordContract;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.MoneyRecordApi;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.response.GetMoneyRecordBean;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

import java.util.List;

public class IGetMoneyRecordPresenter extends BasePresenter<GetMoneyRecordView> implements IGetMoneyRecordContract {
    public MoneyRecordApi repository = new MoneyRecordApi();

    public IGetMoneyRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadRecords() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(AppInfo2.getAppName());
        // Requires UserManager to already hold user info, since getUserUuid is called on it
        // directly.
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        fetchRecords(request);
    }

    /**
     * Sends the given request unchanged; nothing here fills in the app name or the user.
     */
    public void fetchRecords(GetNewRewardRequest request) {
        addDisposable(repository.getMoneyRecords(request).compose(SchedulerTransformer.<List<GetMoneyRecordBean>>handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<List<GetMoneyRecordBean>>() {
                    @Override
                    public void accept(List<GetMoneyRecordBean> result) throws Exception {
                        // A null list and an empty list both end in showEmpty, so showRecords
                        // never receives an empty list.
                        if (result == null || result.size() == 0) {
                            getView().showEmpty();
                        } else {
                            getView().showRecords(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view's error state is set for every failure, and tracking follows
                        // only for an ApiException, under apiName get. Parse errors report
                        // json_error. A network error while NetworkChangeReceiver marks the device
                        // offline uses a fixed reason. Any other code reports the display message,
                        // or "unknown" when that is empty.
                        getView().showError();
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if (ApiException.PARSE_ERROR.equals(e.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        "apiName", "get", "reason", "json_error");
                            } else if (ApiException.NETWORK_ERROR.equals(e.getCode()) && !NetworkChangeReceiver.networkAvailable) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        "code", e.getCode(), "apiName", "get",
                                        "reason", "本地网络不可用");
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        "code", e.getCode(), "apiName", "get",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage())?"unknown":e.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

}
