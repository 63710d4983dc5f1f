/*
 * Loads the scratch card list for the current user, shows the unused cards and the counts, and
 * runs a countdown to the next card refresh hour. loadScrapCardList stores the server's scratch
 * threshold, coin balance and card list. It then parses the first card's refresh hours into
 * refreshTimes and calls scheduleCountdown. The countdown writes the remaining time to the view
 * once a second and, when it finishes, triggers loadScrapCardList again. Loads and countdowns
 * therefore alternate while refresh hours remain in the day. markCardUsed edits the shared
 * cardList in place, and cancelCountdown stops the running timer.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.AppInfo;
import com.jalrivo.movement.CardListView;
import com.jalrivo.movement.MainScheduler;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.ScrapCardListContract;
import com.jalrivo.movement.ScrapingCardRepository;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.request.QueryScrapingCardCfgRequest;
import com.jalrivo.movement.bean.response.CardListBean;
import com.jalrivo.movement.bean.response.QueryScrapingCardCfgResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.money.common.utils.thread.ThreadPool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ScrapCardListPresenter extends BasePresenter<CardListView> implements ScrapCardListContract {
    /**
     * 默认时间刷新
     */
    public int[] refreshTimes = {10, 12, 14, 16, 18, 20, 22, 24};

    /**
     * 倒计时显示格式
     */
    public SimpleDateFormat timeFormat;

    /**
     * Last card list from the server, used cards included; null until the first successful load.
     */
    public List<CardListBean> cardList;

    /**
     * The one active refresh countdown; scheduleCountdown cancels the previous timer before
     * creating a new one.
     */
    public CountDownTimer countDownTimer;

    /**
     * new Date() 转换
     */
    public SimpleDateFormat countdownFormat;


    /**
     * 刮刮卡 model
     */
    public ScrapingCardRepository scrapCardModel;
    /**
     * 用户管理类
     */
    public UserManager userManager;
    /**
     * 触发刮刮卡的阈值
     */
    public int scratchThreshold = 3;

    /**
     * @param context 上下文对象
     */
    public ScrapCardListPresenter(Context context) {
        super(context);
        this.scrapCardModel = new ScrapingCardRepository();
        userManager = UserManager.getInstance();
    }

    /**
     * 加载刮刮卡
     */
    public void loadScrapCardList() {

        QueryScrapingCardCfgRequest request = new QueryScrapingCardCfgRequest();
        request.setAppname(AppInfo.getAppName());
        // A user must already be loaded, since getUserInfo() is dereferenced directly.
        request.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(scrapCardModel.queryCardConfig(request)
                .compose(SchedulerTransformer.handleResult())
                .subscribeOn(MainScheduler.getInstance().getIoScheduler())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<QueryScrapingCardCfgResponse>() {
                    @Override
                    public void accept(QueryScrapingCardCfgResponse queryScrapingCardCfgResponse) throws Exception {
                        if (queryScrapingCardCfgResponse != null) {
                            // Threshold and balance are stored before the view check, so they
                            // update even when no view is attached.
                            scratchThreshold = queryScrapingCardCfgResponse.getScratchNumThreshold();
                            int coin = queryScrapingCardCfgResponse.getCurrentCoin();
                            userManager.setCurrentCoin(coin);
                            cardList = queryScrapingCardCfgResponse.getCardList();
                            CardListView cardView = getView();
                            if (cardView != null) {
                                int cardCount = 0;
                                int totalCount = 0;
                                if (cardList != null && !cardList.isEmpty()) {
                                    List<CardListBean> showCardList = new ArrayList<>();
                                    totalCount = cardList.size();
                                    // Starts at the total and drops by one for each used card, so
                                    // it ends as the number of unused cards, equal to
                                    // showCardList's size; for 5 cards with 2 used, the view gets
                                    // counts 3 and 5.
                                    int alreadyUsedCount = totalCount;
                                    for (CardListBean cardListBean : cardList) {
                                        if (cardListBean.isAlreadyUsed()) {
                                            alreadyUsedCount--;
                                        } else {
                                            showCardList.add(cardListBean);
                                        }
                                    }
                                    cardCount = alreadyUsedCount;
                                    cardView.showCards(showCardList);
                                    // Refresh hours come only from the first card, as a
                                    // comma-separated string: "10,14,20" becomes {10, 14, 20}; a
                                    // non-numeric entry makes parseInt throw inside this consumer.
                                    String RefreshTime[] = cardList.get(0).getRefreshTime().split(",");
                                    refreshTimes = new int[RefreshTime.length];
                                    for (int i = 0; i < RefreshTime.length; i++) {
                                        refreshTimes[i] = Integer.parseInt(RefreshTime[i]);
                                    }
                                    // Runs on every non-empty load, so each refresh starts the
                                    // countdown to the following hour.
                                    scheduleCountdown();

                                }
                                // With a null or empty list both counts stay 0 and no new
                                // countdown is scheduled.
                                cardView.showCardCounts(cardCount, totalCount);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only reported to statistics, split into parse errors,
                        // network errors while offline and other codes; the view is not notified.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            if (ApiException.PARSE_ERROR.equals(apiException.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError", new String[]{"apiName", "queryScrapingCardCfgByVCode7", "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(apiException.getCode()) && !NetworkChangeReceiver.isNetAvailable) {
                                StatisticsTracker.trackAdEvent("apiException", new String[]{"code", apiException.getCode(), "apiName", "queryScrapingCardCfgByVCode7", "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException", new String[]{"code", apiException.getCode(), "apiName", "queryScrapingCardCfgByVCode7", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * 计算刷新卡片倒计时时间
     */
    public void scheduleCountdown() {
        if (refreshTimes == null) {
            return;
        }
        // Cancelling first keeps a single timer running when a reload and another call to this
        // method overlap.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (countdownFormat == null) {
            countdownFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        }
        // Stays 0 when the current hour is at or past every refresh hour, and then no timer is
        // started.
        long duration = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            int currentH = calendar.get(Calendar.HOUR_OF_DAY);
            for (int i = 0; i < refreshTimes.length; i++) {
                if (currentH < refreshTimes[i]) {

                    // Both times are parsed with the same HH:mm:ss pattern, so they share one base
                    // day and the difference is just the gap in time of day: at 13:30:00 with next
                    // hour 14 it is 1,800,000 ms. An hour of 24 rolls into the following day under
                    // SimpleDateFormat's default lenient parsing, giving the gap to midnight.
                    Date sD = countdownFormat.parse(countdownFormat.format(new Date()));
                    Date eD = countdownFormat.parse(refreshTimes[i] + ":00:00");
                    duration = eD.getTime() - sD.getTime();
                    break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (duration > 0) {
            // The extra second makes onFinish fire just after the refresh hour rather than exactly
            // on it; ticks arrive every 1000 ms.
            countDownTimer = new CountDownTimer(duration + 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    CardListView cardView = getView();
                    if (cardView != null) {
                        if (timeFormat == null) {
                            timeFormat = new SimpleDateFormat("HH:mm:ss");
                            timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        }
                        // millisUntilFinished is formatted as a GMT time of day, so 1,800,000 ms
                        // shows as 00:30:00.
                        cardView.showMessage(timeFormat.format(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    // The reload is handed to ThreadPool.runUITask with a 1000 ms argument; a
                    // non-empty result schedules the next countdown, continuing the cycle.
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            loadScrapCardList();

                        }
                    }, 1000L);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 获取刮刮卡刮取阈值
     *
     * @return 刮刮卡刮取阈值
     */
    public int getScratchThreshold() {
        return scratchThreshold;
    }

    /***
     * 当前余额
     * @return 余额
     */
    public int getCurrentCoin() {
        // Reads the shared UserManager balance, which loadScrapCardList and a successful scrape in
        // ScrapCardPresenter both write.
        return userManager.getCurrentCoin();
    }

    /**
     * 停止定时器
     */
    public void cancelCountdown() {
        // Does nothing when no countdown has been scheduled yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 刮开卡片
     */
    public void markCardUsed(int id) {
        // Marks only the first card with a matching id, in place in cardList; nothing changes
        // before the first load or for an unknown id, and the view is not refreshed here.
        if (cardList != null) {
            for (CardListBean cardListBean : cardList) {
                if (cardListBean.getId() == id) {
                    cardListBean.setAlreadyUsed(true);
                    break;
                }
            }
        }
    }
}
