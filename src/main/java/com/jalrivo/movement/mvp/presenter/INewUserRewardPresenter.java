/*
 * Requests the new-user coin reward for the cached user and, when it arrives, marks the reward as
 * received in AppCache, broadcasts and stores the new coin balance, adds a coin-detail record and
 * sends several analytics events. The request uses the app name and the uuid held by UserManager,
 * so a user must be cached before requestNewUserReward is called. Both the success path and the
 * failure path end by dismissing the view. A null response gets the same failure toast as an
 * error.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.CoinChangeEvent;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.NewUserRewardContract;
import com.jalrivo.movement.NewUserRewardView;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RewardApi;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.response.NewUserRewardResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

/**
 * New User Reward Presenter
 * 新用户奖励Presenter
 */
public class INewUserRewardPresenter extends BasePresenter<NewUserRewardView> implements NewUserRewardContract {

    public RewardApi rewardApi;
    /**
     * This is the shared UserManager.getInstance() singleton. It supplies the request uuid and
     * receives the coin count the server returns.
     */
    public UserManager userManager;

    public INewUserRewardPresenter(Context context) {
        super(context);
        rewardApi = new RewardApi();
        userManager = UserManager.getInstance();
    }

    /**
     * 请求新用户奖励
     */
    @Override
    public void requestNewUserReward() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(AppInfo2.getAppName());
        // This needs a cached user, because getUserInfo() is dereferenced here without a null
        // check.
        request.setUserUuid(userManager.getUserInfo().getUserUuid());

        // The subscription is passed to addDisposable so the presenter holds it. Both compose
        // steps are applied before either consumer below runs.
        addDisposable(rewardApi.getNewUserReward(request)
                .compose(SchedulerTransformer.<NewUserRewardResponse>handleResult())
                .compose(MainScheduler.getInstance().<NewUserRewardResponse>transformer())
                .subscribe(new Consumer<NewUserRewardResponse>() {
                    @Override
                    public void accept(NewUserRewardResponse newUserRewardResponse) throws Exception {
                        // An empty reply is handled as a failure. It shows the toast and dismisses
                        // the view, and it changes no cache, coin count or analytics.
                        if (newUserRewardResponse == null) {
                            getView().showToast(getContext().getString(R.string.coin_record_take_failed_tip));
                            getView().dismiss();
                            return;
                        }

                        // mark already receive red bag
                        AppCache.markReceiveRedBag();

                        // The same current coin number goes both to EventBus2 listeners and to
                        // UserManager, so both hold the balance the server reports.
                        EventBus2.getDefault().post(new CoinChangeEvent(newUserRewardResponse.getCurrentCoinNum()));
                        userManager.setCoinNumber(newUserRewardResponse.getCurrentCoinNum());

                        // add to coin detail
                        CoinRecordManager.getInstance(INewUserRewardPresenter.this.context).addCoinRecord(CoinRecordFromWhere.fROM_NEW_USER.name, newUserRewardResponse.getObtainCoin());

                        // whetherGet5000Coin is "get5000" only for exactly 5000 coins; 3000 gives
                        // "dontget5000". ifFirst reads the first-click flag, which must happen
                        // before the flag is cleared on the next statement.
                        StatisticsTracker.trackAdEvent("newCashPage1Click",
                                new String[]{"whetherGet5000Coin",
                                newUserRewardResponse.getObtainCoin() == 5000 ? "get5000" : "dontget5000",
                                "ifFirst",
                                AppCache.isNewRedFirstPageFirstClick() ?
                                        "Firstin" : "UnFirstin"});

                        AppCache.clearNewRedFirstPageFirstClick();


                        // The flag is cleared before tracking, so newReward is sent once per
                        // setting of the flag, and its ifFirst value is always Firstin.
                        if (AppCache.isNewReward()) {
                            // clear new reward tag
                            AppCache.clearNewReward();
                            StatisticsTracker.trackAdEvent("newReward",
                                    new String[]{"ifFirst", "Firstin",
                                    "rewardAmount", String.valueOf(newUserRewardResponse.getObtainCoin())});
                        }

                        // Any positive amount counts as get5000 here, and zero counts as
                        // dontget5000. With 3000 coins, for example, the page-click event above
                        // says dontget5000 while this event says get5000.
                        if (newUserRewardResponse.getObtainCoin() > 0) {
                            StatisticsTracker.trackAdEvent("newCashCoinResultShow",
                                    new String[]{"whetherGet5000Coin", "get5000"});
                        } else {
                            StatisticsTracker.trackAdEvent("newCashCoinResultShow",
                                    new String[]{"whetherGet5000Coin", "dontget5000"});
                        }

                        getView().dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The toast comes before the ApiException check, so it is shown for
                        // every failure.
                        getView().showToast(getContext().getString(R.string.coin_record_take_failed_tip));
                        // A throwable that is not an ApiException becomes null here and takes the
                        // empty first branch, so only the result event is tracked for it.
                        ApiException exception = throwable instanceof ApiException ? (ApiException) throwable : null;
                        if (exception == null) {
                            // Non-API errors carry no code; only the result event below is tracked.
                        } else if (ApiException.PARSE_ERROR.equals(exception.getCode())) {
                            StatisticsTracker.trackAdEvent("apiAnalysisError",
                                    new String[]{"apiName", "newUserReward",
                                    "reason", "json_error"});
                        } else if (ApiException.NETWORK_ERROR.equals(exception.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                            // A network error gets the fixed local-network reason only when
                            // NetworkChangeReceiver reports no connection. A network error while
                            // connected falls through to the generic branch.
                            StatisticsTracker.trackAdEvent("apiException",
                                    new String[]{"code", exception.getCode(),
                                    "apiName", "newUserReward",
                                    "reason", "本地网络不可用"});
                        } else {
                            // The reason falls back to "unknown" when the display message is null
                            // or empty.
                            StatisticsTracker.trackAdEvent("apiException",
                                    new String[]{"code", exception.getCode(),
                                    "apiName", "newUserReward",
                                    "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()});
                        }
                        // Every failure, API error or not, is counted as a dontget5000 result.
                        StatisticsTracker.trackAdEvent("newCashCoinResultShow",
                                new String[]{"whetherGet5000Coin", "dontget5000"});
                        getView().dismiss();
                    }
                }));
    }
}
