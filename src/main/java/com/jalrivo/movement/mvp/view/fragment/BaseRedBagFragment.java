/*
 * Abstract base for ad-backed red-bag screens: subclasses supply the ad unit, position, red-bag id
 * and container, and react to the countdown. initData starts a one-second countdown whose length
 * and mode come from the presenter's config. In manual mode the subclass receives each tick and
 * the finish. In auto-switch mode the finish instead posts a RedBagAdEvent, completed or skipped
 * depending on isAdWatched. loadCountdownConfig reads presenter, so createPresenters must have run
 * before startCountdown.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalrivo.movement.AdCallback;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.Logger4;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RedBagAdEvent;
import com.jalrivo.movement.RedBagAdManager;
import com.jalrivo.movement.RedBagConfigs;
import com.jalrivo.movement.RedBagPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.money.common.utils.thread.ThreadPool;

import java.util.List;

public abstract class BaseRedBagFragment extends BaseMvpFragment implements AdCallback {

    public RedBagPresenter presenter;
    public CountDownTimer countDownTimer;
    /**
     * Default 3-second length, overwritten by every loadCountdownConfig.
     */
    public long countdownMillis = 3000;
    /**
     * When true, ticks and the finish are not passed to the subclass; the event is posted instead.
     */
    public boolean autoSwitch = false;


    /**
     * Stops the countdown before posting, so a skip cannot be followed by the timer's own finish
     * report.
     */
    public void reportSkipped() {
        cancelCountdown();
        EventBus2.getInstance().post(new RedBagAdEvent(getAdUnitId(), getAdPosition(), false));
    }

    public void reportCompleted() {
        EventBus2.getInstance().post(new RedBagAdEvent(getAdUnitId(), getAdPosition(), true));
    }

    public void finish() {
        getActivity().finish();
    }

    public abstract String getAdPosition();

    public abstract long getRedBagId();

    public abstract String getAdUnitId();

    public abstract boolean shouldSkipCountdown();

    public abstract boolean isAdWatched();

    public abstract void onCountdownTick(long seconds);

    public abstract void onCountdownFinished();

    public abstract ViewGroup findAdContainer();

    /**
     * A subclass can opt out entirely. Any earlier timer is cancelled so only one runs. Ticks pass
     * whole seconds left by truncation, so 2999 ms reports 2.
     */
    public final void startCountdown() {
        if (shouldSkipCountdown()) {
            return;
        }

        loadCountdownConfig();
        cancelCountdown();

        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!autoSwitch){
                    onCountdownTick(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (!autoSwitch){
                    onCountdownFinished();
                }else {
                    if (isAdWatched()) {
                        reportCompleted();
                    } else {
                        reportSkipped();
                    }
                }
            }
        }.start();
    }

    /**
     * A config that is missing or has auto-switch off falls back to manual mode and 3 s, ignoring
     * its seconds value. Otherwise seconds are multiplied as long, so 5 becomes 5000 ms.
     */
    public final void loadCountdownConfig() {
        RedBagConfigs.CountdownConfig countdownConfig = presenter.getCountdownConfig();
        if (countdownConfig == null || !countdownConfig.isAutoSwitch()){
            autoSwitch = false;
            countdownMillis = 3000;
        }else {
            autoSwitch = countdownConfig.isAutoSwitch();
            countdownMillis = countdownConfig.getCountdownSeconds() * 1000L;
        }

        Logger4.log("DLog","autoSwitch====" + autoSwitch + ";;;millisInFuture====" + countdownMillis);
    }


    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // The presenter is built from this subclass's id, unit and position and registered so the
        // base class manages it.
        presenter = RedBagAdManager.getInstance().createPresenter(getRedBagId(), getAdUnitId(), getAdPosition());
        presenters.add(presenter);
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public int getAdLayoutId() {
        return R.layout.frg_red_bag;
    }

    @Override
    public void initData() {
        startCountdown();
    }

    @Override
    public ViewGroup getAdContainerView() {
        return findAdContainer();
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{Gravity.BOTTOM | Gravity.RIGHT, 0, 30, 0, 4};
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdStateChanged(boolean adLoaded, boolean adShown) {

    }

    @Override
    public void onRedBagClosed() {

    }

    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Timer and animation are stopped before super so neither keeps calling into views being
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        cancelCountdown();
        cancelAnimation();
        super.onDestroyView();
    }

    /**
     * Last view passed to startRedBagAnimation; cancelAnimation acts on it.
     */
    public View animatedView;

    /**
     * The view is recorded at once, but the animation starts on the UI thread, so this can be
     * called from any thread. Clearing first restarts the shake from its beginning.
     */
    public void startRedBagAnimation(View view) {
        animatedView = view;
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(AppInfo2.getContext(), R.anim.anim_red_bag_shake);
                view.startAnimation(animation);
            }
        });
    }

    /**
     * Cancels the running Animation and then clears it from the view, so the view is left without
     * an animation attached.
     */
    public final void cancelAnimation() {
        if (animatedView != null) {
            Animation animation = animatedView.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            animatedView.clearAnimation();
        }
    }
}
