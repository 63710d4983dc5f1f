/*
 * Drives the withdrawal screen: submitting a cash withdrawal and loading the withdrawal list
 * through WithdrawRepository. withdraw fills a GetMoneyRequest from the current user, the app name
 * and the version, then hands it to submitWithdraw, which the requesting flag limits to one
 * request at a time. A success updates the view, the UserManager coin count, AppCache timestamps,
 * a local coin record and an UpdateLeastMoneyEvent, then reports analytics. A failure maps the
 * error text to a message and a reason for a cashFailed event. loadWithdrawList fills balance,
 * which feeds the countdown and is cleared after a successful withdrawal.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.DateUtil;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.Marker;
import com.jalrivo.movement.MoneyTimeView;
import com.jalrivo.movement.NetworkUtils;
import com.jalrivo.movement.PrefStore;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.WithdrawRepository;
import com.jalrivo.movement.bean.GetMoneyTimeBean;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.event.UpdateLeastMoneyEvent;
import com.jalrivo.movement.bean.request.GetMoneyRequest;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.response.GetListBean;
import com.jalrivo.movement.bean.response.GetMoneyListBean;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.view.fragment.GetMoneyFragment;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

import java.util.List;

public class IGetMoneyPresenter extends BasePresenter<MoneyTimeView> implements Marker{
    public WithdrawRepository repository = new WithdrawRepository();
    /**
     * Set from the withdrawal list's applied-withdraw value by loadWithdrawList, and reset to 0
     * after a successful withdrawal.
     */
    public int balance;
    public UserManager userManager;
    /**
     * Set before subscribing and cleared at the start of both the success and error handlers, so
     * further submitWithdraw calls are ignored until the server answers.
     */
    public boolean requesting;

    public IGetMoneyPresenter(Context context) {
        super(context);
        userManager = UserManager.getInstance();
    }

    public int getCoinCount() {
        return userManager.getCoinCount();
    }

    /**
     * amount is passed through unchanged, and the version comes from NetworkUtils.getVersionName
     * for the app context. Requires user info to be loaded already.
     */
    public void withdraw(FragmentManager fm, int amount) {
        final UserInfo info = userManager.getUserInfo();
        GetMoneyRequest request = new GetMoneyRequest();
        request.setAmount(amount);
        request.setAppname(AppInfo2.getAppName());
        request.setUserUuid(info.getUserUuid());
        request.setVersion(NetworkUtils.getVersionName(AppInfo2.getContext()));
        submitWithdraw(request);
    }

    public void submitWithdraw(final GetMoneyRequest request) {
        // A call made while another is pending is dropped silently, not queued, so it produces no
        // view update or analytics.
        if(requesting){
            return;
        }
        requesting = true;
        addDisposable(repository.postWithdraw(request).compose(SchedulerTransformer.<Integer>handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        requesting = false;
                        // A null result only clears the flag; none of the bookkeeping below runs.
                        if (result == null) {
                            return;
                        }
                        // View updates run only for a GetMoneyFragment. The cache, event, record
                        // and analytics steps below run for any view.
                        if (getView() instanceof GetMoneyFragment) {
                            // Amounts of 30 or less show the success state and the amount at once.
                            // Larger amounts show a GetMoneyTimeBean stamped with the current time
                            // instead: 20 takes the first branch and 50 the second.
                            if(request.getAmount() <=30){
                                getView().showWithdrawSuccess();
                                getView().showAmount(request.getAmount());
                            }else{
                                GetMoneyTimeBean bean = new GetMoneyTimeBean(request.getAmount(), DateUtil.getCurrentTime());
                                getView().showMoneyTime(bean);
                            }
                            // The server result is treated as the new coin total: it drives the
                            // progress display and overwrites the coin count in UserManager.
                            getView().showProgress(result);
                            userManager.setCoinCount(result);
                        }
                        AppCache.setLastApplyTimeMs(0L);
                        setBalance(0);
                        AppCache.markGetMoney();
                        EventBus2.getDefault().post(new UpdateLeastMoneyEvent(request.getAmount()));
                        // The record stores the amount negated and multiplied by 100, so a
                        // withdrawal of 50 is logged as -5000.
                        CoinRecordManager.getInstance(context).addCoinRecord(CoinRecordFromWhere.FROM_GET_MONEY.name, -request.getAmount() * 100);

                        AppCache.setLastGetMoneyTime(System.currentTimeMillis());
                        // cashAmount uses integer division by 100, so an amount of 250 is reported
                        // as "2" and any amount under 100 as "0".
                        StatisticsTracker.trackAdEvent("cashSuccess", "cashMethod", "wechat", "cashAmount", String.valueOf(request.getAmount() / 100));
                        // 金币里程碑在今天达成时，上报安装后第几天提现
                        long first1000Time = PrefStore.getInstance().getLong("sp_time_get_coin_1_w", 0L);
                        if (DateUtils.isToday(first1000Time)) {
                            // Whole days since install plus one, so the install day counts as day
                            // 1. An install 36 hours ago gives 1 + 1 = 2, reported as "2_day".
                            int day = (int) ((System.currentTimeMillis() - AppCache.getInstallTime()) / DateUtils.DAY_IN_MILLIS + 1L);
                            StatisticsTracker.trackAdEvent("firstGet1000CoinCash", "Coin10000Day", day + "_day",
                                    "Coin10000Withdraw", "firstTimeWithdraw");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requesting = false;
                        String reason;
                        // The failure is sorted by substrings of throwable.toString(), which for a
                        // Throwable puts the class name before the message. The checks run in
                        // order and the first match wins. The first case only hides loading on a
                        // GetMoneyFragment and uses reason noEnoughMoney. The next four each show
                        // a fixed message. The sixth shows the whole string. Cases two to six keep
                        // that whole string as the reason.
                        if (throwable.toString().contains("金币不足")) {
                            if (getView() instanceof GetMoneyFragment) {
                                getView().hideLoading();
                            }
                            reason = "noEnoughMoney";
                        } else if (throwable.toString().contains("今日次数达到限制")) {
                            if (getView() instanceof GetMoneyFragment) {
                                getView().showMessage("今日提现次数达到上限");
                            }
                            reason = throwable.toString();
                        } else if (throwable.toString().contains("余额不足")) {
                            if (getView() instanceof GetMoneyFragment) {
                                getView().showMessage("今日总提现额度已满，明天早点来啦");
                            }
                            reason = throwable.toString();
                        } else if (throwable.toString().contains("签到不满足要求")) {
                            if (getView() instanceof GetMoneyFragment) {
                                getView().showMessage("请先在“多赚赚”页面签到");
                            }
                            reason = throwable.toString();
                        } else if (throwable.toString().contains("当天金币数不足")) {
                            if (getView() instanceof GetMoneyFragment) {
                                getView().showMessage("今天赚够1000金币可提现");
                            }
                            reason = throwable.toString();
                        } else if (throwable.toString().contains("明日再来")) {
                            if (getView() instanceof GetMoneyFragment) {
                                getView().showMessage(throwable.toString());
                            }
                            reason = throwable.toString();
                        } else {
                            // Unmatched errors show the generic error only when they are an
                            // ApiException, and use the reason "others".
                            if (getView() instanceof GetMoneyFragment) {
                                if (throwable instanceof ApiException) {
                                    getView().showError();
                                }
                            }
                            reason = "others";
                        }
                        // For an ApiException, the reason chosen above can be overwritten: parse
                        // errors become json_error and offline network errors the fixed offline
                        // text. Other codes keep the reason and only add an apiException event. So
                        // a text match that is also a parse error is reported as json_error.
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if (ApiException.PARSE_ERROR.equals(e.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        "apiName", "pay", "reason", "json_error");
                                reason = "json_error";
                            } else if (ApiException.NETWORK_ERROR.equals(e.getCode()) && !NetworkChangeReceiver.networkAvailable) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        "code", e.getCode(), "apiName", "pay",
                                        "reason", "本地网络不可用");
                                reason = "本地网络不可用";

                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        "code", e.getCode(), "apiName", "pay",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage())?"unknown":e.getDisplayMessage());
                            }
                        }
                        // cashFailed is sent for every failure, ApiException or not, using the
                        // same integer division of the amount as on success.
                        StatisticsTracker.trackAdEvent("cashFailed", "cashMethod", "wechat", "cashAmount", String.valueOf(request.getAmount() / 100),
                                "cashFailed", reason);
                    }
                }));
    }

    public void loadWithdrawList(GetNewRewardRequest request) {
        addDisposable(repository.getWithdrawList(request).compose(SchedulerTransformer.<GetMoneyListBean>handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<GetMoneyListBean>() {
                    @Override
                    public void accept(GetMoneyListBean result) throws Exception {
                        if(result == null){
                            return;
                        }
                        // Set before the list check, so the countdown below uses the new value
                        // even when the list is empty.
                        balance = result.getHavaApplyWithDraw();

                        List<GetListBean> list = result.getWithdrawLists();
                        // The list and the record layout appear only for a non-empty list; a null
                        // or empty list leaves them as they were.
                        if(list!=null && list.size()!= 0){
                            getView().showList(list);
                            getView().showRecordLayout();
                        }

                        if(getView() instanceof GetMoneyFragment){
                            getView().showCountdown(balance);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the record layout is still shown, together with the error. An
                        // ApiException is tracked under withdraw_v2 with the usual split into
                        // parse error, offline network error and display message.
                        getView().showRecordLayout();
                        getView().showError();
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if (ApiException.PARSE_ERROR.equals(e.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        "apiName", "withdraw_v2", "reason", "json_error");
                            } else if (ApiException.NETWORK_ERROR.equals(e.getCode()) && !NetworkChangeReceiver.networkAvailable) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        "code", e.getCode(), "apiName", "withdraw_v2",
                                        "reason", "本地网络不可用");
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        "code", e.getCode(), "apiName", "withdraw_v2",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage())?"unknown":e.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * The success path of submitWithdraw uses this to reset the value to 0 until the next list
     * load.
     */
    public void setBalance(int balance) {
        this.balance = balance;
    }
}
