/*
 * Exposes the login, tourist, phone-binding and user-info state cached in the UserManager
 * singleton, and updates the user's target step number on the server. setTargetStep sends the new
 * target together with the cached uuid. On success it copies only the returned target into the
 * cached user, posts an EventChangeStepTarget and shows a toast. Every outcome ends by closing the
 * step-target dialog, and both consumers cast getView() to SetStepTargetFragment, so that call
 * needs such a view.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.StatisticsTracker;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.ToastView;
import com.jalrivo.movement.UserInfoContract;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.event.EventChangeStepTarget;
import com.jalrivo.movement.bean.request.UpdateRequest;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.view.fragment.SetStepTargetFragment;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

public class IUserInfoPresenter extends BasePresenter<ToastView> implements UserInfoContract {

    /**
     * This is the singleton from UserManager.getInstance(). The four query methods delegate to it
     * directly.
     */
    public UserManager userManager;

    public IUserInfoPresenter(Context context) {
        super(context);

        userManager = UserManager.getInstance();
    }

    @Override
    public boolean isLoggedIn() {
        return userManager.isLoggedIn();
    }

    @Override
    public boolean isTourist() {
        return userManager.isTourist();
    }

    @Override
    public boolean isPhoneBound() {
        return userManager.isPhoneBound();
    }

    @Override
    public UserInfo getUserInfo() {
        return userManager.getUserInfo();
    }

    @Override
    public void setTargetStep(final int targetStep) {
        UpdateRequest request = new UpdateRequest();
        // This needs cached user info, because getUserInfo() is dereferenced here for the uuid.
        request.setUserUuid(getUserInfo().getUserUuid());
        request.setTargetStepNumber(targetStep);

        addDisposable(userManager.updateUser(request)
                .compose(SchedulerTransformer.<UserInfo>handleResult())
                .compose(MainScheduler.getInstance().<UserInfo>transformer())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) {
                        // Only the target step number is taken from the server reply; every other
                        // cached field is kept as it was.
                        if (userInfo != null) {
                            UserInfo userInfoInCache = UserManager.getInstance().getUserInfo();
                            userInfoInCache.setTargetStepNumber(userInfo.getTargetStepNumber());
                            UserManager.getInstance().setUserInfo(userInfoInCache);

                            userManager.setUserInfo(userInfoInCache);

                            // The event carries the targetStep that was requested, not the value
                            // the server returned.
                            EventBus2.getDefault().post(new EventChangeStepTarget(targetStep));

                            getView().showToast("目标步数设置成功");
                        } else {
                            // A null reply shows the failure toast and still closes the dialog,
                            // but it is not tracked.
                            getView().showToast("目标步数设置失败，请重试");
                        }

                        ((SetStepTargetFragment) getView()).dismissDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // The toast and the dialog close happen before the error is classified, so
                        // the user sees them whatever the error code.
                        getView().showToast("目标步数设置失败，请重试");
                        ((SetStepTargetFragment) getView()).dismissDialog();

                        // Parse errors go to apiAnalysisError. Network errors while offline get
                        // the fixed local-network reason. All other errors use the display
                        // message, or "unknown" if it is empty.
                        ApiException exception = (ApiException) throwable;
                        if (ApiException.PARSE_ERROR.equals(exception.getCode())) {
                            StatisticsTracker.trackAdEvent("apiAnalysisError",
                                    new String[]{"apiName", "update",
                                    "reason", "json_error"});
                        } else if (ApiException.NETWORK_ERROR.equals(exception.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                            StatisticsTracker.trackAdEvent("apiException",
                                    new String[]{"code", exception.getCode(),
                                    "apiName", "update",
                                    "reason", "本地网络不可用"});
                        } else {
                            StatisticsTracker.trackAdEvent("apiException",
                                    new String[]{"code", exception.getCode(),
                                    "apiName", "update",
                                    "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()});
                        }
                    }
                }));
    }
}
