/*
 * Asks the server to multiply a coin reward and passes the outcome to an IDoubleCoinView.
 * requestDoubleCoin builds a DoubleCoinRequest from its arguments plus the app name and the
 * current user's UUID, then posts it through DoubleCoinRepository. On the main scheduler it either
 * updates the view's coin display and adds a local coin record, or shows an error and reports the
 * failure to StatisticsTracker.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.DoubleCoinRepository;
import com.jalrivo.movement.IDoubleCoinContract;
import com.jalrivo.movement.IDoubleCoinView;
import com.jalrivo.movement.MainScheduler;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.request.DoubleCoinRequest;
import com.jalrivo.movement.bean.response.DoubleCoinResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

public class IDoubleCoinPresenter extends BasePresenter<IDoubleCoinView> implements IDoubleCoinContract {
    public DoubleCoinRepository repository = new DoubleCoinRepository();

    public IDoubleCoinPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestDoubleCoin(final int multiple, final String reason, final int extraCoin) {
        DoubleCoinRequest doubleCoinRequest = new DoubleCoinRequest();
        doubleCoinRequest.setMultiple(multiple);
        doubleCoinRequest.setReason(reason);
        doubleCoinRequest.setAppname(AppInfo2.getAppName());
        // Requires UserManager to already hold user info, since getUserUuid is called on it
        // directly.
        doubleCoinRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        addDisposable(repository.postDoubleCoin(doubleCoinRequest).compose(SchedulerTransformer
                .<DoubleCoinResponse>handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<DoubleCoinResponse>() {
                    @Override
                    public void accept(DoubleCoinResponse response) throws Exception {
                        if (response != null) {
                            // Example: with current 500, obtained 100 and extraCoin 20, the view
                            // shows 520 and 120, while the record stores 100 under reason. A null
                            // response updates nothing.
                            getView().updateCoin(response.getCurrentCoin() + extraCoin, response.getObtainCoin() + extraCoin);
                            CoinRecordManager.getInstance(context).addCoinRecord(reason, response.getObtainCoin());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view is told first, for every kind of failure. Only ApiException
                        // failures are then tracked, under doubleCoin, split into parse error,
                        // offline network error, or display message with an "unknown" fallback.
                        getView().showError();
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if (ApiException.PARSE_ERROR.equals(e.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        "apiName", "doubleCoin", "reason", "json_error");
                            } else if (ApiException.NETWORK_ERROR.equals(e.getCode()) && !NetworkChangeReceiver.networkAvailable) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        "code", e.getCode(), "apiName", "doubleCoin",
                                        "reason", "本地网络不可用");
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        "code", e.getCode(), "apiName", "doubleCoin",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage())?"unknown":e.getDisplayMessage());
                            }
                        }
                    }
                }));
    }
}
