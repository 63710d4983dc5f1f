/*
 * Runs the lucky turntable. initData loads the chest configuration into the progress view. A spin
 * tap sends one server request guarded by the spinning flag; its response rotates the wheel to a
 * locally drawn random slot and posts a TurntableRewardTask carrying the start time and that
 * response. showReward asks the presenter to convert the pending Account coins. showConvertResult
 * lowers that account, updates the balance and offers a video that asks doubleCoinPresenter for
 * double coins. Chests are opened through openChest and paid in showCoins, and the AppCache spin
 * count drives the progress bar.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppEnvironment;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.CoinTask;
import com.jalrivo.movement.ConfigSwitch;
import com.jalrivo.movement.GiftAdBean;
import com.jalrivo.movement.IDoubleCoinView;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.R;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.TurntableRewardTask;
import com.jalrivo.movement.TurntableView;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.request.TurntableGameCfgRequest;
import com.jalrivo.movement.bean.request.TurntableGameRequest;
import com.jalrivo.movement.bean.response.TurntableGameCfgResponse;
import com.jalrivo.movement.bean.response.TurntableGameResponse;
import com.jalrivo.movement.bean.response.TurntableToCoinResponse;
import com.jalrivo.movement.mvp.presenter.IDoubleCoinPresenter;
import com.jalrivo.movement.mvp.presenter.TurntablePresenter;
import com.jalrivo.movement.widget.TurntableProgressView;
import com.money.common.utils.thread.ThreadPool;

import java.util.List;
import java.util.Random;

/**
 * Lucky turntable. A spin asks the server for its prize while the wheel turns; when it stops the
 * won coins are converted into the balance and a video may double them. The chests above the
 * progress bar open once enough spins are done.
 */
public class TurntableFragment extends BaseMvpFragment implements TurntableView, IDoubleCoinView {

    /** How long the wheel turns for one spin. */
    public static final int SPIN_MILLIS = 3000;
    /** A result arriving sooner than this after the tap waits this long again. */
    public static final int MIN_SPIN_MILLIS = 300;
    /**
     * The wheel image has this many equal slots, so each slot spans 360 / 8 = 45 degrees of
     * rotation.
     */
    public static final int SLOTS = 8;

    public TurntablePresenter presenter;
    public IDoubleCoinPresenter doubleCoinPresenter;

    public TextView tvCoin;
    public TextView tvResult;
    public ImageView ivWheel;
    public TurntableProgressView progressView;

    /**
     * Set when a spin request starts; a spin tap while it is true does nothing, and the request's
     * error path clears it.
     */
    public boolean spinning;
    /** The coins won on the wheel and not converted yet. */
    public Account account = new Account();
    /**
     * The task pending for the current spin, kept so onSpinFinishedEarly can post it again and
     * onDestroyView can remove it.
     */
    public TurntableRewardTask rewardTask;
    /** The slot the wheel stops at. */
    public int position;
    /**
     * Remembers which chest was opened between openChest and the presenter's later showCoins call,
     * because that callback does not carry the index.
     */
    public int openingChest;
    /**
     * Created on the first double-video tap and reused afterwards; onDestroyView releases it and
     * sets it back to null.
     */
    public CoinTask videoTask;
    public final Random random = new Random();

    public static TurntableFragment newInstance() {
        return new TurntableFragment();
    }

    public static void reportEvent(int type, int eventCode) {
        // Tracked as "playReward" with eventCode as the index, the play mode fixed to "wheel" and
        // the type sent as text.
        StatisticsTracker.trackWithIndex("playReward", eventCode, "playMode", "wheel", "type", String.valueOf(type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_turntable;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenter = new TurntablePresenter(getActivity());
        doubleCoinPresenter = new IDoubleCoinPresenter(getActivity());
        // Both presenters go into the list handed in by the base class, alongside the fields that
        // keep direct references to them.
        presenters.add(presenter);
        presenters.add(doubleCoinPresenter);
    }

    @Override
    public void initViews(View view) {
        tvCoin = view.findViewById(R.id.tv_coin);
        tvResult = view.findViewById(R.id.tv_result);
        ivWheel = view.findViewById(R.id.iv_wheel);
        progressView = view.findViewById(R.id.progress_view);
    }

    @Override
    public void initData() {
        // The balance is shown right away from the presenter, before the configuration request
        // answers.
        showCurrentCoin();
        TurntableGameCfgRequest request = new TurntableGameCfgRequest();
        request.setAppname(AppInfo2.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        // The subscription is registered with the presenter through addDisposable. On failure only
        // the error message is shown and the progress view stays empty.
        presenter.addDisposable(ApiClient.getInstance().turntableGameCfg(request)
                .compose(SchedulerTransformer.<TurntableGameCfgResponse>handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe((Consumer<TurntableGameCfgResponse>) response -> {
                    progressView.setData(response, this);
                    // The bar places its progress by its measured width.
                    progressView.post(this::showProgress);
                }, (Consumer<Throwable>) this::showFailure));
    }

    @Override
    public void initListeners(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(v -> handleBack());
        view.findViewById(R.id.tv_spin).setOnClickListener(v -> spin());
    }

    public void spin() {
        if (spinning) {
            return;
        }
        // The flag is set before the request so that a second tap during the network call is
        // ignored.
        spinning = true;
        tvResult.setText("");
        TurntableGameRequest request = new TurntableGameRequest();
        request.setAppname(AppInfo2.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        // Taken before the request is sent, so the reward task can see how long the server took
        // compared with SPIN_MILLIS.
        long startTime = System.currentTimeMillis();
        presenter.addDisposable(ApiClient.getInstance().turntableGame(request)
                .compose(SchedulerTransformer.<TurntableGameResponse>handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe((Consumer<TurntableGameResponse>) response -> turnWheel(startTime, response),
                        (Consumer<Throwable>) e -> {
                            spinning = false;
                            showFailure(e);
                        }));
    }

    /**
     * Turns the wheel to a slot; the reward task shows the result when it stops.
     */
    public void turnWheel(long startTime, TurntableGameResponse response) {
        // The round counts for the debris page's turntable tasks; their pieces count when claimed.
        AppCache.incrementDebrisAddTurntableTimes();
        // This counter is what showProgress reads for the chest bar.
        AppCache.incrementDebrisTurntableTimes();
        // The stop slot is drawn locally from 0 to SLOTS - 1; the server response does not choose
        // it here.
        position = random.nextInt(SLOTS);
        // Taking the current angle modulo 360 keeps each spin starting from where the wheel rests,
        // without the rotation value growing from spin to spin.
        float from = ivWheel.getRotation() % 360;
        // The end angle is five full turns minus the slot's offset. For position 3 that is 1800 -
        // 3 * 45 = 1665 degrees, which rests at 225 degrees.
        ObjectAnimator.ofFloat(ivWheel, "rotation", from, 360 * 5 - position * 360f / SLOTS)
                .setDuration(SPIN_MILLIS).start();
        // The task gets the spin duration, the tap time and the response; it is posted after its
        // own delay field rather than after SPIN_MILLIS directly.
        rewardTask = new TurntableRewardTask(this, SPIN_MILLIS, startTime, response);
        ThreadPool.runUITask(rewardTask, rewardTask.delay);
    }

    public void onSpinFinishedEarly(boolean watchAd) {
        // Posts the current reward task again, to run MIN_SPIN_MILLIS from now.
        ThreadPool.runUITask(rewardTask, MIN_SPIN_MILLIS);
    }

    public void showReward() {
        // The text shows the coins in the spin response, while the conversion request below sends
        // the pending Account coins together with the stopped slot.
        tvResult.setText("+" + rewardTask.response.getObtainCoin() + "金币");
        showProgress();
        presenter.convertTurntableCoin(position, account.getCoin());
    }

    public void showNoReward() {
        tvResult.setText("谢谢参与");
        showProgress();
    }

    @Override
    public void showConvertResult(int position, TurntableToCoinResponse response) {
        // The converted coins are taken off the pending account before the balance is updated and
        // redrawn.
        account.setCoin(account.getCoin() - response.getObtainCoin());
        presenter.updateCoin(response.getObtainCoin());
        showCurrentCoin();
        // Showing the dialog needs the fragment's manager, so a fragment that is no longer
        // attached stops once the balance has been updated.
        if (!isAdded()) {
            return;
        }
        TreasureVideoDialogFragment dialog = TreasureVideoDialogFragment.newInstance(response.getObtainCoin());
        dialog.setListener(new TreasureVideoDialogFragment.RewardListener() {
            @Override
            public void close() {
            }

            @Override
            public void onRewardClick() {
                playDoubleVideo();
            }
        });
        dialog.show(getFragmentManager(), "TreasureVideoDialogFragment");
    }

    /**
     * A watched video doubles the coins just won.
     */
    public void playDoubleVideo() {
        // The task is built only once; later taps reuse it and only refresh its enabled state
        // before reporting.
        if (videoTask == null) {
            videoTask = new CoinTask(getActivity(), AppEnvironment.getInstance().getAdConfig().getVideoAdId(),
                    4096L, GiftAdBean.class, null, "wheelDoubleVideoad", "wheel");
            videoTask.setCallback(new CoinTask.Callback() {
                @Override
                public void onFailed(int code) {
                    ToastUtil.show(R.string.no_vail_ad);
                }

                @Override
                public void onReward(int addCoin, int balance, boolean isAddBalance) {
                    // A rewarded video asks for double coins, tagged with the turntable's
                    // coin-record source name.
                    doubleCoinPresenter.requestDoubleCoin(2, CoinRecordFromWhere.FROM_TURNTABLE.name, 0);
                }
            });
        }
        // The enabled state is read from ConfigSwitch on every tap, so a change to the switch
        // applies to the next video.
        videoTask.setEnabled(ConfigSwitch.isEnabled());
        videoTask.report(1, 0, 0, 0);
    }

    public void onChestClicked(int index) {
        // Only tracks the tap, with the chest index as the play stage; opening is separate, in
        // openChest.
        StatisticsTracker.trackEvent("playChestClick", "playMode", "wheel", "playStage", String.valueOf(index));
    }

    public void openChest(int index) {
        // A chest already marked as clicked in AppCache is skipped, so each chest pays at most
        // once.
        if (AppCache.isTurntableRedBagClick(index)) {
            return;
        }
        openingChest = index;
        presenter.requestRedEnvelopeCoin();
    }

    /**
     * The chest that was opened pays its coins.
     */
    @Override
    public void showCoins(int currentCoin, int obtainCoin) {
        UserManager.getInstance().setCurrentCoin(currentCoin);
        // Marks the chest remembered in openChest, so the progress view redrawn below can show it
        // as opened.
        AppCache.setTurntableRedBagClick(true, openingChest);
        showCurrentCoin();
        showProgress();
        showToast("+" + obtainCoin + "金币");
    }

    /**
     * The doubled coins arrived.
     */
    @Override
    public void updateCoin(int currentCoin, int obtainCoin) {
        UserManager.getInstance().setCurrentCoin(currentCoin);
        showCurrentCoin();
        showToast("+" + obtainCoin + "金币");
    }

    public void showCurrentCoin() {
        // The coin label is filled from the presenter's value, not read straight from UserManager.
        tvCoin.setText(String.valueOf(presenter.getCurrentCoin()));
    }

    public void showProgress() {
        // Before the views are bound, or before the configuration has set the rewards, there is
        // nothing to place and nothing is drawn.
        if (progressView == null || progressView.rewards == null) {
            return;
        }
        // The same AppCache spin count is used as both the displayed amount and the bar progress.
        int spins = AppCache.getDebrisTurntableTimes();
        progressView.setAmount(spins);
        progressView.setProgress(spins);
    }

    public void showFailure(Throwable e) {
        showToast(((ApiException) e).getDisplayMessage());
    }

    @Override
    public void onDestroyView() {
        // The pending reward task is removed first so it cannot run against the destroyed views.
        // Then the bar's animators are cancelled and the video task is released and cleared, so a
        // new view builds a fresh one.
        if (rewardTask != null) {
            ThreadPool.removeUITaskCallbacks(rewardTask);
        }
        if (progressView != null) {
            progressView.cancelAnimators();
        }
        if (videoTask != null) {
            videoTask.release();
            videoTask = null;
        }
        super.onDestroyView();
    }

    /**
     * The turntable coins won and waiting for conversion.
     */
    public static class Account {
        /**
         * The coins won on the wheel that have not been converted yet; showConvertResult reduces
         * this by the amount the server converted.
         */
        public int coin;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
