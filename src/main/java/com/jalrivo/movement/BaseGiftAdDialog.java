/*
 * Base for gift ad dialogs that keep the close button hidden behind a countdown. refresh schedules
 * a five-second task that dismisses the dialog if it is still showing and canClose allows it.
 * onAdLoaded cancels that task. It then either reveals the close view and content at once, or runs
 * a timer that reports seconds to the subclass and reveals them when the timer ends. onHide
 * cancels both the task and the timer, so neither fires after the dialog is hidden.
 */
package com.jalrivo.movement;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;
import com.money.common.utils.thread.ThreadPool;
import com.ui.Bas;

public abstract class BaseGiftAdDialog extends BaseAdDialog<GiftAdBean.GiftRateConfig, GiftAdBean> {


    public CountDownTimer countDownTimer;
    public Runnable timeoutTask;

    public BaseGiftAdDialog(IDialogAdBean iDialogAdBean, InAppAdDialog dialog) {
        super(iDialogAdBean, dialog);
    }
    @Override
    public Class<GiftAdBean> getDataClass() {
        return GiftAdBean.class;
    }

    @Override
    public void bindViews(final ViewGroup viewGroup) {
        super.bindViews(viewGroup);
        // Only ad id 1048576 sends the extra show event, but every ad records its style name.
        if (getAdId() == 1048576L) {
            StatisticsTracker.trackAdEvent("timeBoxGiftADShow");
        }
        Pm.addKeyValue("giftadStyle",getStyleName());
    }

    @Override
    public void reportClick(AdEvent event) {
        super.reportClick(event);
        if (getAdId() == 1048576L) {
            StatisticsTracker.trackAdEvent("timeBoxGiftADClick");
        }
    }

    @Override
    public void onAdLoaded(Object o, Bas exCallback) {
        super.onAdLoaded(o, exCallback);
        // A loaded ad must not be dismissed by the timeout still pending from refresh.
        ThreadPool.removeUITaskCallbacks(timeoutTask);
        if (frequency > 0) {
            // Hide the close view until the countdown has run out
            cancelView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cancelView, View.GONE);
            startCountdown();
            // Cancel a timer left from an earlier load, so two timers cannot both reveal the close
            // view.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The extra second makes the first reported value equal frequency. With frequency 3
            // the timer runs 4000 ms. The first tick sees just under 4000 ms and passes 3, and the
            // truncated values then fall every half second toward 0 before onFinish.
            countDownTimer = new CountDownTimer((frequency + 1) * 1000L, 500L) {
                @Override
                public void onFinish() {
                    cancelView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(cancelView, View.VISIBLE);
                    showContent();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    onSecondsLeft((int) (millisUntilFinished / 1000L));
                }
            };
            countDownTimer.start();
        } else {
            cancelView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cancelView, View.VISIBLE);
            showContent();
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Only one timeout stays pending, so a repeated refresh restarts the five seconds.
        if (timeoutTask != null) {
            ThreadPool.removeUITaskCallbacks(timeoutTask);
        }
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    if (canClose()) {
                        Activity activity = dialog.getActivity();
                        // The failure toast is skipped when the activity is finishing or
                        // ConfigSwitch is enabled, but the dialog is dismissed either way.
                        if (activity != null && !activity.isFinishing() && !ConfigSwitch.isEnabled()) {
                            ToastUtil.show("请求失败");
                        }
                        dialog.dismiss();
                    }
                }
            }
        };
        ThreadPool.runUITask(timeoutTask, 5000L);
        Pm.statistic("playgiftShow");
    }

    @Override
    public long getMinIntervalDefault() {
        return 15L * 60;
    }

    public abstract boolean canClose();

    public abstract void startCountdown();

    public abstract void onSecondsLeft(int secondsLeft);

    public abstract String getStyleName();

    public abstract void showContent();

    @Override
    public void onHide() {
        super.onHide();
        ThreadPool.removeUITaskCallbacks(timeoutTask);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (dialog.isShowing()) {
            dialog.dismiss();
            Activity activity = dialog.getActivity();
            if (activity != null && !activity.isFinishing() && !ConfigSwitch.isEnabled()) {
                ToastUtil.show("请求失败");
            }
        }
    }
}
