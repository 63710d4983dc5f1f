/*
 * Sends a scratch request for one card and passes the outcome to the attached ScrapCardView.
 * scrapCard builds the request from the card id, app name and user UUID. It sends it through
 * ScrapingCardRepository on the IO scheduler and observes the result on MainScheduler's scheduler.
 * On success it first records the obtained coins in CoinRecordManager and stores the new balance
 * in the shared UserManager, then shows the result. Failures are only reported to statistics.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.AppInfo;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.MainScheduler;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.ScrapCardContract;
import com.jalrivo.movement.ScrapCardView;
import com.jalrivo.movement.ScrapingCardRepository;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.request.ScrapingCardGameRequest;
import com.jalrivo.movement.bean.response.CoinLayoutParams;
import com.jalrivo.movement.bean.response.ScrapingCardGameResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

public class ScrapCardPresenter extends BasePresenter<ScrapCardView> implements ScrapCardContract {
    /**
     * 刮刮卡 model
     */
    public ScrapingCardRepository scrapCardModel;
    /**
     * 用户管理类
     */
    public UserManager userManager;

    /**
     * @param context 上下文对象
     */
    public ScrapCardPresenter(Context context) {
        super(context);
        this.scrapCardModel = new ScrapingCardRepository();
        userManager = UserManager.getInstance();
    }


    /***
     * 当前余额
     * @return 余额
     */
    public int getCurrentCoin() {
        // Returns the UserManager balance, which a successful scrape sets to the server's current
        // coin value.
        return userManager.getCurrentCoin();
    }

    /**
     * 刮开卡片
     * @param cardId 卡片ID
     */
    public void scrapCard(int cardId) {
        ScrapingCardGameRequest request = new ScrapingCardGameRequest();
        request.setId(cardId);
        request.setAppname(AppInfo.getAppName());
        // A user must already be loaded, since getUserInfo() is dereferenced directly.
        request.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(scrapCardModel.playGame(request)
                .compose(SchedulerTransformer.handleResult())
                .subscribeOn(MainScheduler.getInstance().getIoScheduler())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<ScrapingCardGameResponse>() {
                    @Override
                    public void accept(ScrapingCardGameResponse gameResponse) throws Exception {
                        if (gameResponse != null) {
                            // The coin record and the balance are written before the view check,
                            // so the reward is recorded even when no view is attached; the record
                            // is tagged with the FROM_CARD source name.
                            CoinRecordManager.getInstance(ScrapCardPresenter.this.context).addCoinRecord(CoinRecordFromWhere.FROM_CARD.name, gameResponse.getObtainCoin());
                            userManager.setCurrentCoin(gameResponse.getCurrentCoin());
                            ScrapCardView cardView = getView();
                            if (cardView != null) {
                                // The layout params are used without a null check, so the response
                                // must carry them whenever a view is attached.
                                CoinLayoutParams coinLayoutParam = gameResponse.getCoinLayoutParam();
                                // Arguments in order: coins won, whether to show the incentive
                                // video option, its multiple, whether to show a video, and the two
                                // active coin values from the layout params.
                                cardView.showScrapResult(gameResponse.getObtainCoin(),
                                        coinLayoutParam.isDisplayIncentiveVideo(), coinLayoutParam.getMultiple(),
                                        gameResponse.isDisplayVideo(), coinLayoutParam.getActiveCoin(), coinLayoutParam.getActiveCoinPage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Non-ApiException failures are dropped; an ApiException is reported as a
                        // parse error, a network error while offline, or another code with its
                        // display message or unknown.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            if (ApiException.PARSE_ERROR.equals(apiException.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError", new String[]{"apiName", "scrapingCardGameByVCode7", "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(apiException.getCode()) && !NetworkChangeReceiver.isNetAvailable) {
                                StatisticsTracker.trackAdEvent("apiException", new String[]{"code", apiException.getCode(), "apiName", "scrapingCardGameByVCode7", "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException", new String[]{"code", apiException.getCode(), "apiName", "scrapingCardGameByVCode7", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }
}
