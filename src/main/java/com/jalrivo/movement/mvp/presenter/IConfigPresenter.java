/*
 * Fetches the remote configuration from two endpoints and applies it. queryConfig builds one
 * observable for the caller's request and one for a V2 request that carries only the app name. It
 * joins them with concatArrayEager and handles each response on the main scheduler. Each response
 * is saved through the shared ConfigApi instance and kept in config; once the saved config is
 * ready, the idiom ad percent is passed to IdiomFragment and a ConfigReadyEvent is posted.
 * Failures are only reported to StatisticsTracker, grouped by ApiException code.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import io.reactivex.Observable;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.ConfigApi;
import com.jalrivo.movement.ConfigReadyEvent;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.IConfigContract;
import com.jalrivo.movement.MainScheduler;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.bean.request.QueryConfigRequest;
import com.jalrivo.movement.bean.request.QueryConfigRequestV2;
import com.jalrivo.movement.bean.response.ConfigResponse;
import com.jalrivo.movement.mvp.view.fragment.IdiomFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalrivo.movement.BaseView;
import com.evvemex.base.http.Exception.ApiException;

public class IConfigPresenter extends BasePresenter<BaseView> implements IConfigContract {
    /**
     * Single shared instance; the two getters below read from it, not from the config field.
     */
    public ConfigApi repository = ConfigApi.getInstance();
    /**
     * Holds what saveConfig returned for the latest handled response, and stays null until the
     * first non-null response arrives.
     */
    public ConfigResponse config;

    public IConfigPresenter(Context context) {
        super(context);
    }

    public ConfigResponse.StepRewardCfgBean getStepRewardCfg() {
        return repository.getStepRewardCfg();
    }

    public ConfigResponse.TargetStepCfgBean getTargetStepCfg() {
        return repository.getTargetStepCfg();
    }

    @Override
    public void queryConfig(QueryConfigRequest request) {

        Observable<ConfigResponse> oldApi = repository.query(request).compose(SchedulerTransformer.handleResult());

        QueryConfigRequestV2 requestV2 = new QueryConfigRequestV2();
        requestV2.setAppname(AppInfo2.getAppName());

        Observable<ConfigResponse> newApi = repository.queryV2(requestV2).compose(SchedulerTransformer.handleResult());

        // concatArrayEager subscribes to both requests at once but emits in argument order, so the
        // old endpoint's response is handled before the V2 one even if V2 answers first. Without
        // delayError, an error from either source ends the stream and drops any result not yet
        // emitted.
        addDisposable(Observable.concatArrayEager(oldApi, newApi)
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<ConfigResponse>() {
                    @Override
                    public void accept(ConfigResponse res) throws Exception {
                        if (res != null) {
                            // Each response is saved on its own, so the V2 response, handled
                            // second, leaves config holding its result. If both responses are
                            // ready, the ad percent is set twice and ConfigReadyEvent is posted
                            // twice.
                            config = repository.saveConfig(res);
                            if (config.isConfigReady()) {
                                IdiomFragment.setIdiomDisplayAdPercent(config
                                        .getIdiomDisplayAdPercent());
                                EventBus2.getDefault().post(new ConfigReadyEvent());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors that are not ApiException are dropped with no tracking. Parse
                        // errors report json_error. A network error while NetworkChangeReceiver
                        // marks the device offline reports a fixed offline reason. Any other code
                        // reports the display message, or "unknown" when that is empty.
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if (ApiException.PARSE_ERROR.equals(e.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        "apiName", "query", "reason", "json_error");
                            } else if (ApiException.NETWORK_ERROR.equals(e.getCode()) && !NetworkChangeReceiver.networkAvailable) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        "code", e.getCode(), "apiName", "query",
                                        "reason", "本地网络不可用");
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        "code", e.getCode(), "apiName", "query",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage())?"unknown":e.getDisplayMessage());
                            }
                        }
                    }
                }));
    }
}
