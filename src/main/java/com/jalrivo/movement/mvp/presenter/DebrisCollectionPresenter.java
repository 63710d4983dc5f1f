/*
 * Backs the fragment-collection screen. It loads fragment task configuration, annotates each task
 * with progress and status from AppCache counters, and relays lucky draws, fragment finds and the
 * card list to a RewardView. Configuration and the card list are read on MainScheduler's io
 * scheduler and delivered through uiThread. Draw and find go through DebrisStore network calls,
 * and their failures only produce StatisticsTracker events, classified by ApiException code.
 * DebrisStore is the shared state: applyDebrisStatus writes its limit and all-completed flag,
 * while getDebrisCount and saveDebrisCount read and write its count directly.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import io.reactivex.Observable;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.ConfigApi;
import com.jalrivo.movement.DebrisCard;
import com.jalrivo.movement.DebrisCollectionContract;
import com.jalrivo.movement.DebrisStore;
import com.jalrivo.movement.MainScheduler;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.RewardView;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.bean.request.FindFragmentRequest;
import com.jalrivo.movement.bean.request.LuckRequest;
import com.jalrivo.movement.bean.response.ConfigResponse;
import com.jalrivo.movement.bean.response.FindFragmentResponse;
import com.jalrivo.movement.bean.response.LuckResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

import java.util.List;

public class DebrisCollectionPresenter extends BasePresenter<RewardView> implements DebrisCollectionContract {

    /**
     * Obtained once in the constructor; every method reads or writes through this store.
     */
    public final DebrisStore debrisStore;
    /**
     * Source of the fragment configuration read in loadDebrisConfig.
     */
    public final ConfigApi taskManager;

    public DebrisCollectionPresenter(Context context) {
        super(context);
        debrisStore = DebrisStore.getInstance(context);
        taskManager = ConfigApi.getInstance();
    }

    @Override
    public void loadDebrisConfig() {
        // The empty string only starts the chain; map ignores its value.
        addDisposable(Observable.just("")
                .compose(MainScheduler.getInstance().io())
                .map(s -> {
                    // This runs on the io scheduler. applyDebrisStatus changes the beans in place,
                    // so the view receives this same config object with its statuses and progress
                    // already filled in.
                    ConfigResponse.DebrisCfgBean debrisConfig = taskManager.getDebrisConfig();
                    List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> cfgList = debrisConfig.getCfgList();
                    applyDebrisStatus(cfgList);
                    return debrisConfig;
                })
                .compose(MainScheduler.getInstance().uiThread())
                .subscribe(new Consumer<ConfigResponse.DebrisCfgBean>() {
                    @Override
                    public void accept(ConfigResponse.DebrisCfgBean data) throws Exception {
                        getView().showDebrisConfig(data);
                    }
                }));
    }


    @Override
    public int getDebrisCount() {
        // Read synchronously on the caller's thread, not through an Rx chain.
        return debrisStore.getDebrisCount();
    }

    @Override
    public void drawLuck(LuckRequest request) {
        // handleResult unwraps the draw response. A failure produces no view callback, only the
        // statistics event below.
        addDisposable(debrisStore.drawLuck(request)
                .compose(SchedulerTransformer.handleResult())
                .compose(MainScheduler.getInstance().mainThread())
                .subscribe(new Consumer<LuckResponse>() {
                    @Override
                    public void accept(LuckResponse data) throws Exception {
                        getView().showLuck(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (ApiException.PARSE_ERROR.equals(apiException.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        new String[]{"apiName", "drawLuck", "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "drawLuck", "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "drawLuck",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    @Override
    public void findFragment(FindFragmentRequest request) {
        // Same pattern as drawLuck: success goes to showFragment, and failure is only logged,
        // tagged findFragment.
        addDisposable(debrisStore.findFragment(request)
                .compose(SchedulerTransformer.handleResult())
                .compose(MainScheduler.getInstance().mainThread())
                .subscribe(new Consumer<FindFragmentResponse>() {
                    @Override
                    public void accept(FindFragmentResponse data) throws Exception {
                        getView().showFragment(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (ApiException.PARSE_ERROR.equals(apiException.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        new String[]{"apiName", "findFragment", "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "findFragment", "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "findFragment",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadDebrisList(boolean refresh) {
        // The refresh flag does not change how the list is loaded; it is passed along to showCards
        // with the list.
        addDisposable(Observable.just("")
                .compose(MainScheduler.getInstance().io())
                .map(s -> debrisStore.getDebrisList())
                .compose(MainScheduler.getInstance().uiThread())
                .subscribe(new Consumer<List<DebrisCard>>() {
                    @Override
                    public void accept(List<DebrisCard> data) throws Exception {
                        getView().showCards(data, refresh);
                    }
                }));
    }

    @Override
    public void saveDebrisCount(int count) {
        debrisStore.saveCount(count);
    }

    @Override
    public void applyDebrisStatus(List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> cfgList) {
        // A null list returns before the loop, so the store's limit and completion flag keep their
        // previous values.
        if (cfgList == null) {
            return;
        }
        // Status 2 means the task's daily limit is reached; allCompleted stays true only if every known task hit it
        boolean allCompleted = true;
        // Items whose id matches none of the four branches are skipped and leave allCompleted
        // untouched, so an empty list sets the flag to true.
        for (ConfigResponse.DebrisCfgBean.DebrisConfigBean bean : cfgList) {
            // Item 1001 also copies its maxCont into the store as the fragment limit. For example,
            // with maxCont 5, a watch count of 5 gives status 2, while 3 gives status 0 and clears
            // allCompleted. No progress is set for this item.
            if (1001 == bean.getItem_id()) {
                debrisStore.setDebrisLimit(bean.getMaxCont());
                int watchedCount = AppCache.getDebrisWatchTimes();
                if (watchedCount >= bean.getMaxCont()) {
                    bean.setStatus(2);
                } else {
                    bean.setStatus(0);
                    allCompleted = false;
                }
            } else if (1002 == bean.getItem_id()) {
                int completedPuzzles = AppCache.getDebrisAddTurntableTimes();
                // Progress is capped at playCount; for example, playCount 3 with completedPuzzles
                // 5 shows 3.
                bean.setCurrentProgress(Math.min(completedPuzzles, bean.getPlayCount()));
                int totalCompleted = AppCache.getEachTurntableTimesForDebris();
                // Whether the limit is reached is decided by the separate total counter, not by
                // completedPuzzles. Once it is reached, progress is raised to the larger value, so
                // completedPuzzles 1 with playCount 3 shows 3 and the bar appears full.
                if (totalCompleted >= bean.getMaxCont()) {
                    bean.setCurrentProgress(Math.max(completedPuzzles, bean.getPlayCount()));
                    bean.setStatus(2);
                } else {
                    // Below playCount the item gets status 1; at or above it, status 0. With
                    // playCount 3, a count of 2 gives 1 and a count of 3 gives 0; both clear
                    // allCompleted.
                    if (completedPuzzles < bean.getPlayCount()) {
                        bean.setStatus(1);
                        allCompleted = false;
                    } else {
                        bean.setStatus(0);
                        allCompleted = false;
                    }
                }
            } else if (1003 == bean.getItem_id()) {
                // Same rules as item 1002, using the turntable counters. The one difference is
                // that on reaching maxCont the progress keeps its min-capped value instead of
                // being raised.
                int completedPuzzleTimes = AppCache.getDebrisTurntableTimes();
                bean.setCurrentProgress(Math.min(completedPuzzleTimes, bean.getPlayCount()));
                int totalTimes = AppCache.getAllTurntableTimesForDebris();
                if (totalTimes >= bean.getMaxCont()) {
                    bean.setStatus(2);
                } else {
                    if (completedPuzzleTimes < bean.getPlayCount()) {
                        bean.setStatus(1);
                        allCompleted = false;
                    } else {
                        bean.setStatus(0);
                        allCompleted = false;
                    }
                }
            } else if (1004 == bean.getItem_id()) {
                // Same rules as item 1003, using the idiom counters.
                int completedIdiomTimes = AppCache.getDebrisAddIdiomTimes();
                bean.setCurrentProgress(Math.min(completedIdiomTimes, bean.getPlayCount()));
                int totalIdiomTimes = AppCache.getAllIdiomTimesForDebris();
                if (totalIdiomTimes >= bean.getMaxCont()) {
                    bean.setStatus(2);
                } else {
                    if (completedIdiomTimes < bean.getPlayCount()) {
                        bean.setStatus(1);
                        allCompleted = false;
                    } else {
                        bean.setStatus(0);
                        allCompleted = false;
                    }
                }
            }
        }
        // Written once after the loop, so the flag covers every recognised item in this list.
        debrisStore.setAllCompleted(allCompleted);
    }
}
