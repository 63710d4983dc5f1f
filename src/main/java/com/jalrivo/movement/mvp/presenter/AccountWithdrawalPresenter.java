/*
 * Fetches the signed-in user's withdrawal account list and submits a withdrawal request through
 * the shared ApiClient, each as an Rx chain registered with the base presenter. Both requests
 * carry the app name and the user UUID read from UserManager at call time, so a user must be
 * loaded before either method runs. Each response is unwrapped by
 * SchedulerTransformer.handleResult and observed on the main thread. Only the account list is
 * passed on to the view, through onAccountsLoaded.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.AccountWithdrawalContract;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.GoldPayAccountCallback;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.NetworkUtils;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.request.GoldPayAccountListRequest;
import com.jalrivo.movement.bean.request.GoldPayRequest;
import com.jalrivo.movement.bean.response.GoldPayAccountResponse;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class AccountWithdrawalPresenter extends BasePresenter<GoldPayAccountCallback> implements AccountWithdrawalContract {

    public AccountWithdrawalPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadAccountList() {
        // The request is built on each call, so it reflects whichever user UserManager holds at
        // that moment.
        GoldPayAccountListRequest request = new GoldPayAccountListRequest(
                AppInfo2.getAppName(),
                UserManager.getInstance().getUserInfo().getUserUuid()
        );
        // addDisposable ties the subscription to the presenter's lifetime; handleResult unwraps
        // the server envelope to the bare account list before the switch to the main thread.
        addDisposable(ApiClient.getInstance().getGoldPayAccountList(request)
                .compose(SchedulerTransformer.handleResult())
                .compose(MainScheduler.getInstance().mainThread())
                .subscribe(new Consumer<List<GoldPayAccountResponse>>() {
                    @Override
                    public void accept(List<GoldPayAccountResponse> data) throws Exception {
                        getView().onAccountsLoaded(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                }));
    }


    /**
     * Amount and grade are forwarded as strings unchanged; the version field is the app's version
     * name taken from the application context.
     */
    public void withdraw(String amount, String grade) {
        GoldPayRequest request = new GoldPayRequest();
        request.setAmount(amount);
        request.setGrade(grade);
        request.setAppname(AppInfo2.getAppName());
        request.setVersion(NetworkUtils.getVersionName(AppInfo2.getContext()));
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        addDisposable(ApiClient.getInstance().goldPay(request)
                .compose(SchedulerTransformer.handleResult())
                .compose(MainScheduler.getInstance().mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object data) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                }));
    }
}
