/*
 * Loads the withdraw list through WithdrawRepository and the limited-time packet through
 * ApiClient.post, then passes each result to the attached MineView. Every request is added with
 * addDisposable, checked by SchedulerTransformer.handleResult and moved onto MainScheduler's
 * scheduler by its transformer. getPacketReward stores the new balance, adds a coin record and
 * then calls getPacketDetail again with the same request, so the packet's countdown and amounts
 * are refreshed after each reward.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.MineView;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.WithdrawRepository;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.request.MinePacketDetailRequest;
import com.jalrivo.movement.bean.response.DoubleCoinResponse;
import com.jalrivo.movement.bean.response.GetMoneyListBean;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

/**
 * Presenter of the 'me' page: the coin balance, the withdraw list and the limited-time video
 * packet (its countdown and its reward).
 */
public class IMinePresenter extends BasePresenter<MineView> {

    /**
     * The limited-time packet as the server describes it: countdownTime is the milliseconds left
     * until it can be taken (0 = now), todayCoin the coins taken from it today, rewardCoin what
     * the next video gives; display is false once it is used up.
     */
    public static class PacketDetail {
        public boolean display;
        /**
         * Kept as a long and passed unchanged to showLimitPacketCountdown, but only when display
         * is true.
         */
        public long countdownTime;
        public int todayCoin;
        public int rewardCoin;
    }

    /**
     * Created with the presenter; getNewReward reads the withdraw list through it.
     */
    public WithdrawRepository repository = new WithdrawRepository();
    /**
     * Set from UserManager.getInstance in the constructor; getCoinBalance and getPacketReward go
     * through this reference.
     */
    public UserManager userManager;

    public IMinePresenter(Context context) {
        super(context);
        userManager = UserManager.getInstance();
    }

    /**
     * Reads the cached balance only; no request is made.
     */
    public int getCoinBalance() {
        return userManager.getCurrentCoin();
    }

    /**
     * Loads the withdraw amounts for the grid.
     */
    public void getNewReward(GetNewRewardRequest request) {
        addDisposable(repository.getWithdrawList(request)
                .compose(SchedulerTransformer.<GetMoneyListBean>handleResult())
                .compose(MainScheduler.getInstance().<GetMoneyListBean>transformer())
                .subscribe(new Consumer<GetMoneyListBean>() {
                    @Override
                    public void accept(GetMoneyListBean bean) {
                        // A response without withdrawLists is dropped, so showWithdrawList never
                        // receives a null list.
                        if (getView() != null && bean.getWithdrawLists() != null) {
                            getView().showWithdrawList(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored and the view is not told.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }));
    }

    public void getPacketDetail(MinePacketDetailRequest request) {
        addDisposable(ApiClient.getInstance().<PacketDetail>post("mine/packetDetail", request, PacketDetail.class)
                .compose(SchedulerTransformer.<PacketDetail>handleResult())
                .compose(MainScheduler.getInstance().<PacketDetail>transformer())
                .subscribe(new Consumer<PacketDetail>() {
                    @Override
                    public void accept(PacketDetail detail) {
                        // The view is read once into a local, so all the calls below go to the
                        // same view.
                        MineView view = getView();
                        if (view == null) {
                            return;
                        }
                        // The amounts are set before visibility, and the countdown starts only
                        // when display is true. Example: display false with countdownTime 5000
                        // hides the packet and never starts the countdown.
                        view.setVideoCoinAmount(detail.todayCoin);
                        view.setVideoCoinReward(detail.rewardCoin);
                        view.showLimitPacket(detail.display);
                        if (detail.display) {
                            view.showLimitPacketCountdown(detail.countdownTime);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any failure, whether an API error or not, hides the packet.
                        if (getView() != null) {
                            getView().showLimitPacket(false);
                        }
                    }
                }));
    }

    /**
     * Takes the packet's coins after the video; the new balance is stored, the result shown and
     * the next countdown requested.
     */
    public void getPacketReward(final MinePacketDetailRequest request) {
        addDisposable(ApiClient.getInstance().<DoubleCoinResponse>post("mine/packetReward", request, DoubleCoinResponse.class)
                .compose(SchedulerTransformer.<DoubleCoinResponse>handleResult())
                .compose(MainScheduler.getInstance().<DoubleCoinResponse>transformer())
                .subscribe(new Consumer<DoubleCoinResponse>() {
                    @Override
                    public void accept(DoubleCoinResponse response) {
                        // setCoinNumber replaces the stored balance with the server's currentCoin;
                        // obtainCoin only goes into the coin record.
                        userManager.setCoinNumber(response.getCurrentCoin());
                        CoinRecordManager.getInstance(context).addCoinRecord(CoinRecordFromWhere.FROM_MINE_PACKET.name, response.getObtainCoin());
                        if (getView() != null) {
                            getView().updateGoldDisplay(false);
                            getView().showVideoCoinResult(response.getObtainCoin());
                        }
                        // Runs even without a view, so the next countdown is requested after every
                        // successful reward. request is final so this anonymous class can pass it
                        // on.
                        getPacketDetail(request);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Only an ApiException carries a display message; any other error shows
                        // nothing.
                        if (getView() != null && throwable instanceof ApiException) {
                            getView().showToast(((ApiException) throwable).getDisplayMessage());
                        }
                    }
                }));
    }
}
