/*
 * Drives the turntable screen's coin calls. Each call builds a request carrying the app name and
 * the current user's UUID, sends it through an ApiRequestManager, unwraps the result with
 * SchedulerTransformer.handleResult and delivers it on the main scheduler, registering the
 * subscription with addDisposable. A non-null response goes to the view first and is then logged
 * as a coin record under the FROM_TURNTABLE_EXTRA source. Failures are not shown to the view; they
 * are only reported to StatisticsTracker, split into parse errors, network errors while the device
 * is offline, and everything else. The local coin balance is read and changed through the shared
 * UserManager singleton.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.MainScheduler;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.TurntableContract;
import com.jalrivo.movement.TurntableView;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.ApiRequestManager;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.request.TurntableGameRequest;
import com.jalrivo.movement.bean.request.TurntableToCoinRequest;
import com.jalrivo.movement.bean.response.DoubleCoinResponse;
import com.jalrivo.movement.bean.response.TurntableToCoinResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

public class TurntablePresenter extends BasePresenter<TurntableView> implements TurntableContract {

    /**
     * Shared UserManager singleton; it supplies the user UUID for every request and holds the coin
     * balance that is read and changed here.
     */
    public UserManager userManager;

    /**
     * Created once per presenter in the constructor; both server requests in this class go through
     * it.
     */
    public ApiRequestManager apiClient;

    public TurntablePresenter(Context context) {
        super(context);
        apiClient = new ApiRequestManager();
        userManager = UserManager.getInstance();
    }

    /**
     * Reads the balance held by UserManager without asking the server, so it reflects only what
     * UserManager currently stores.
     */
    public int getCurrentCoin() {
        return userManager.getCurrentCoin();
    }

    /**
     * Requests the turntable's extra coin reward. UserManager must already hold user info, because
     * its UUID is read directly. The view receives the new balance and the obtained amount, in
     * that order.
     */
    public void requestRedEnvelopeCoin() {
        TurntableGameRequest turntableGameRequest = new TurntableGameRequest();
        turntableGameRequest.setAppname(AppInfo2.getAppName());
        turntableGameRequest.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(apiClient.execute(turntableGameRequest)
                .compose(SchedulerTransformer.handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<DoubleCoinResponse>() {
                    @Override
                    public void accept(DoubleCoinResponse doubleCoinResponse) throws Exception {
                        // A null response is ignored: the view is not updated and no coin record
                        // is written.
                        if (doubleCoinResponse != null) {
                            getView().showCoins(doubleCoinResponse.getCurrentCoin(), doubleCoinResponse.getObtainCoin());
                            // Runs after the view update, so if showCoins throws, this record is
                            // not added.
                            CoinRecordManager.getInstance(context).addCoinRecord(CoinRecordFromWhere.FROM_TURNTABLE_EXTRA.name, doubleCoinResponse.getObtainCoin());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is treated as an ApiException, and its code picks which of the
                        // three tracking branches runs.
                        ApiException exception  = (ApiException) throwable;
                        // Code PARSE_ERROR is logged as apiAnalysisError with reason json_error.
                        // Tracker arguments are alternating key/value pairs, e.g. {"apiName",
                        // "turntableRedEnvelopeCoin", "reason", "json_error"}.
                        if (ApiException.PARSE_ERROR.equals(exception.getCode())) {
                            StatisticsTracker.trackAdEvent("apiAnalysisError", new String[]{"apiName", "turntableRedEnvelopeCoin", "reason", "json_error"});
                        }else if (ApiException.NETWORK_ERROR.equals(exception.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                            StatisticsTracker.trackAdEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "turntableRedEnvelopeCoin", "reason", "本地网络不可用"});
                        }else {
                            // Uses "unknown" when the display message is null or empty, so the
                            // reason value is never blank.
                            StatisticsTracker.trackAdEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "turntableRedEnvelopeCoin", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()});
                        }
                    }
                }));
    }

    @Override
    public void convertTurntableCoin(int position, int coin) {
        TurntableToCoinRequest turntableToCoinRequest = new TurntableToCoinRequest();
        turntableToCoinRequest.setAppname(AppInfo2.getAppName());
        turntableToCoinRequest.setId(coin);
        turntableToCoinRequest.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(apiClient.execute(turntableToCoinRequest)
                .compose(SchedulerTransformer.handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<TurntableToCoinResponse>() {
                    @Override
                    public void accept(TurntableToCoinResponse turntableToCoinResponse) throws Exception {
                        if (turntableToCoinResponse != null) {
                            getView().showConvertResult(position, turntableToCoinResponse);
                            // Logged under the same FROM_TURNTABLE_EXTRA source as the
                            // red-envelope reward, so records from both calls share one source
                            // name.
                            CoinRecordManager.getInstance(context).addCoinRecord(CoinRecordFromWhere.FROM_TURNTABLE_EXTRA.name, turntableToCoinResponse.getObtainCoin());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ApiException exception  = (ApiException) throwable;
                        // Same three-way error classification as in requestRedEnvelopeCoin,
                        // tracked under apiName "turntableToCoin".
                        if (ApiException.PARSE_ERROR.equals(exception.getCode())) {
                            StatisticsTracker.trackAdEvent("apiAnalysisError", new String[]{"apiName", "turntableToCoin", "reason", "json_error"});
                        }else if (ApiException.NETWORK_ERROR.equals(exception.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                            StatisticsTracker.trackAdEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "turntableToCoin", "reason", "本地网络不可用"});
                        }else {
                            StatisticsTracker.trackAdEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "turntableToCoin", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()});
                        }
                    }
                }));
    }

    @Override
    public void updateCoin(int coin) {
        if (coin == 0) {
            return;
        }
        userManager.updateCoin(coin);
    }

}
