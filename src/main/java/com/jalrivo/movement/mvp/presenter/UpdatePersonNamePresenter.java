/*
 * Sends a display-name change for the current user through UserManager.updateUser, unwraps the
 * result with SchedulerTransformer.handleResult and handles it on the main scheduler. On success,
 * the returned name is merged into the user info UserManager already holds. That object is stored
 * back, announced on EventBus2 as an UpdateUserInfoEvent, and then the view is finished. On
 * failure, the view shows an error and the failure is reported to StatisticsTracker.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.Finishable;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.Marker2;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.event.UpdateUserInfoEvent;
import com.jalrivo.movement.bean.request.UpdateRequest;
import com.jalrivo.movement.bean.response.UserInfo;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

public class UpdatePersonNamePresenter extends BasePresenter<Finishable> implements Marker2 {

    /**
     * Shared UserManager singleton; the request's UUID and the object that receives the new name
     * both come from it.
     */
    public UserManager userManager;

    public UpdatePersonNamePresenter(Context context) {
        super(context);
        userManager = UserManager.getInstance();
    }

    /**
     * The name is sent exactly as given; it is not trimmed or checked for emptiness here.
     */
    public void updateName(String name) {
        // Without user info there is no UUID to send. The call returns silently: no request is
        // made, no error is shown, and the view stays open.
        if (userManager.getUserInfo() == null) {
            return;
        }
        UpdateRequest updateRequest = new UpdateRequest();
        updateRequest.setUserUuid(userManager.getUserInfo().getUserUuid());
        updateRequest.setName(name);
        addDisposable(userManager.updateUser(updateRequest)
                .compose(SchedulerTransformer.handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // A null result does nothing, so the screen neither closes nor shows an
                        // error.
                        if (userInfo != null) {
                            // Only the name is copied from the response onto the held object; its
                            // other fields keep their current values rather than taking the
                            // response's.
                            UserInfo currentUserInfo = userManager.getUserInfo();
                            currentUserInfo.setName(userInfo.getName());
                            userManager.setUserInfo(currentUserInfo);
                            // Posted after setUserInfo, so the stored info already carries the new
                            // name when the event goes out; finishing the view comes last.
                            EventBus2.getDefault().post(new UpdateUserInfoEvent(currentUserInfo));
                            getView().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view shows the error before tracking runs. Codes PARSE_ERROR and
                        // NETWORK_ERROR are classified the same way as in TurntablePresenter, under
                        // apiName "update".
                        getView().showError();
                        ApiException exception  = (ApiException) throwable;
                        if (ApiException.PARSE_ERROR.equals(exception.getCode())) {
                            StatisticsTracker.trackAdEvent("apiAnalysisError", new String[]{"apiName", "update", "reason", "json_error"});
                        }else if (ApiException.NETWORK_ERROR.equals(exception.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                            StatisticsTracker.trackAdEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "update", "reason", "本地网络不可用"});
                        }else {
                            // The reason is the display message, or "unknown" when that is null or
                            // empty.
                            StatisticsTracker.trackAdEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "update", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()});
                        }
                    }
                }));
    }

}
