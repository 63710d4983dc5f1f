/*
 * Handles phone binding: it requests an SMS verification code and then submits the bind request,
 * both through a PhoneRepository, with each result unwrapped and observed on the main thread. On
 * success the view shows a message and then either starts the resend countdown or finishes itself.
 * On failure both paths classify ApiException codes the same three ways and report them to
 * StatisticsTracker, tagged with an API name. bindPhone also shows the server's display message or
 * a default error, and it logs a final bindFailed event for any throwable.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.BindPhoneContract;
import com.jalrivo.movement.BindPhoneView;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.PhoneRepository;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.bean.request.BoundPhoneRequest;
import com.jalrivo.movement.bean.request.SendMessageRequest;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> implements BindPhoneContract {
    /**
     * Each presenter instance creates its own repository; the field is public, so outside code can
     * also reach it.
     */
    public PhoneRepository phoneApi = new PhoneRepository();

    public BindPhonePresenter(Context context) {
        super(context);
    }

    @Override
    public void sendVerifyCode(SendMessageRequest request) {
        addDisposable(phoneApi.sendMessage(request)
                .compose(SchedulerTransformer.handleResult())
                .compose(MainScheduler.getInstance().mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        // The countdown starts only after the server has accepted the send, so a
                        // failed send leaves the button ready for an immediate retry.
                        getView().showMessage("发送验证码成功");
                        getView().startCountdown();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // This message is shown for every throwable. The code classification below
                        // runs only when the throwable is an ApiException.
                        getView().showMessage("发送验证码失败");
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // Codes are compared as strings. PARSE_ERROR is logged as json_error.
                            // NETWORK_ERROR gets the fixed local-network reason only while
                            // NetworkChangeReceiver.isConnected is false; otherwise it falls
                            // through to the generic branch.
                            if (ApiException.PARSE_ERROR.equals(apiException.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        new String[]{"apiName", "sendCode", "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "sendCode", "reason", "本地网络不可用"});
                            } else {
                                // For example, an ApiException with code C and an empty display
                                // message is logged as code C, apiName sendCode, reason unknown.
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "sendCode",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    @Override
    public void bindPhone(BoundPhoneRequest request) {
        addDisposable(phoneApi.bindPhone(request)
                .compose(SchedulerTransformer.handleResult())
                .compose(MainScheduler.getInstance().mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        getView().showMessage("绑定手机成功");
                        // The view is finished before the success event is tracked, so the
                        // tracking call does not depend on the view.
                        getView().finish();
                        StatisticsTracker.trackAdEvent("bindSuccess");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // Text from the server takes priority. TextUtils.isEmpty treats both
                            // null and "" as empty, and either case falls back to
                            // showDefaultError.
                            if (!TextUtils.isEmpty(apiException.getDisplayMessage())) {
                                getView().showMessage(apiException.getDisplayMessage());
                            } else {
                                getView().showDefaultError();
                            }
                            // Same classification as in sendVerifyCode, tagged boundPhone instead
                            // of sendCode.
                            if (ApiException.PARSE_ERROR.equals(apiException.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        new String[]{"apiName", "boundPhone", "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "boundPhone", "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "boundPhone",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                        // Logged for every failure, whether or not it is an ApiException, after
                        // any classification event, with the throwable's toString as the value.
                        StatisticsTracker.trackAdEvent("bindFailed", new String[]{"bindFailed", e.toString()});
                    }
                }));
    }
}
