/*
 * Fetches two kinds of red bag rewards for the current user and hands them to the attached
 * RedBagView. Each request method builds a request from the app name and the user's UUID and sends
 * it through RedBagCoinModel. The call runs on the IO scheduler and the result is delivered on the
 * main thread. A non-null response goes to the matching show method on the view. A failure hides
 * the loading state and, for ApiException, reports a statistics event chosen by error code. Both
 * subscriptions are handed to addDisposable from BasePresenter.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.AppInfo;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.MainThreadScheduler;
import com.jalrivo.movement.PlayTimeRecorder;
import com.jalrivo.movement.RedBagCoinContract;
import com.jalrivo.movement.RedBagView;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.request.NewUserRedBagRequest;
import com.jalrivo.movement.bean.request.RedBagCoinRequest;
import com.jalrivo.movement.bean.response.NewUserRedBagResponse;
import com.jalrivo.movement.bean.response.RedBagCoinResponse;
import com.jalrivo.movement.mvp.model.RedBagCoinModel;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

public class RedBagCoinPresenter extends BasePresenter<RedBagView> implements RedBagCoinContract {


    /**
     * 模式层，请求接口数据
     */
    public RedBagCoinModel redBagModel;
    /**
     * 用户管理器
     */
    public UserManager userManager;

    /**
     * @param context 上下文对象
     */
    public RedBagCoinPresenter(Context context) {
        super(context);
        redBagModel = new RedBagCoinModel(context);
        userManager = UserManager.getInstance();
    }

    /**
     * 请求红包金币
     */
    public void requestRedBagCoin() {
        RedBagCoinRequest redBagCoinRequest = new RedBagCoinRequest();
        redBagCoinRequest.setAppname(AppInfo.getAppName());
        // A user must already be loaded, since getUserInfo() is dereferenced directly; the
        // play-time entries held by PlayTimeRecorder go out as the request's units.
        redBagCoinRequest.setUserUuid(userManager.getUserInfo().getUserUuid());
        redBagCoinRequest.setUnits(PlayTimeRecorder.getInstance().getEntries());
        // After handleResult() the stream emits RedBagCoinResponse values, the type the success
        // consumer receives; subscribeOn puts the request itself on the IO scheduler.
        addDisposable(redBagModel.requestRedBagCoin(redBagCoinRequest)
                .compose(SchedulerTransformer.handleResult())
                .subscribeOn(MainScheduler.getInstance().getIoScheduler())
                .observeOn(MainThreadScheduler.getMainScheduler())//结果返回，转换UI线程
                .subscribe(new Consumer<RedBagCoinResponse>() {
                    @Override
                    public void accept(RedBagCoinResponse redBagCoinResponse) throws Exception {
                        // A null response is dropped: the view is not updated and hideLoading is
                        // not called on this path.
                        if (redBagCoinResponse == null) {
                            return;
                        }
                        getView().showRedBagCoin(redBagCoinResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden before the error is classified, so the view leaves its
                        // loading state for every kind of failure, not only ApiException.
                        getView().hideLoading();
                        // Throwables other than ApiException are not reported; only the loading
                        // state is cleared.
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            // One of three events is sent: a parse error logs apiAnalysisError
                            // with reason json_error; a network error while NetworkChangeReceiver
                            // reports no connectivity logs apiException with a local-network
                            // reason; any other code logs apiException with the exception's
                            // display message, or unknown when that message is empty.
                            if (ApiException.PARSE_ERROR.equals(exception.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError", new String[]{"apiName", "queryIdiomDetail", "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(exception.getCode()) && !NetworkChangeReceiver.isNetAvailable) {
                                StatisticsTracker.trackAdEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "queryIdiomDetail", "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "queryIdiomDetail", "reason",
                                        TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * 请求新用户的红包
     * @param position  新用户红包类型
     */
    public void requestNewUserRedBag(int position) {
        // position is passed through unchanged as the request type; unlike requestRedBagCoin, no
        // play-time units are attached.
        NewUserRedBagRequest newUserRedBagRequest = new NewUserRedBagRequest();
        newUserRedBagRequest.setAppname(AppInfo.getAppName());
        newUserRedBagRequest.setType(position);
        newUserRedBagRequest.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(redBagModel.requestNewUserRedBag(newUserRedBagRequest)
                .compose(SchedulerTransformer.handleResult())
                .subscribeOn(MainScheduler.getInstance().getIoScheduler())
                .observeOn(MainThreadScheduler.getMainScheduler())//结果返回，转换UI线程
                .subscribe(new Consumer<NewUserRedBagResponse>() {
                    @Override
                    public void accept(NewUserRedBagResponse newUserRedBagResponse) throws Exception {
                        // As in requestRedBagCoin, a null response leaves the view untouched.
                        if (newUserRedBagResponse == null) {
                            return;
                        }
                        getView().showNewUserRedBag(newUserRedBagResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure path matches requestRedBagCoin: hide loading first, then
                        // report an ApiException by its code.
                        getView().hideLoading();
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            if (ApiException.PARSE_ERROR.equals(exception.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError", new String[]{"apiName", "queryIdiomDetail", "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(exception.getCode()) && !NetworkChangeReceiver.isNetAvailable) {
                                StatisticsTracker.trackAdEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "queryIdiomDetail", "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "queryIdiomDetail", "reason",
                                        TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }
}
