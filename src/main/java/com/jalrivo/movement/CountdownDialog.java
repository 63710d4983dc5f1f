/*
 * Drives an ad dialog that shows a short count up to the remaining seconds while pulsing its root
 * view. The seconds come from a WatchVideoDialogBean at construction and again whenever setBean
 * receives one. bindViews must run before refresh, because refresh posts its work through
 * pulseView. The posted task starts both animations, and onHide cancels them and restores the
 * view's scale.
 */
package com.jalrivo.movement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facecm.xy.bean.WatchVideoDialogBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;

/**
 * description: 倒计时弹窗
 */
public class CountdownDialog extends AdDialogPresenter<GiftAdBean.GiftRateConfig, GiftAdBean> {
    public View pulseView;
    public TextView countdownText;
    public int remainingSeconds;
    public int totalSeconds;

    public ValueAnimator countdownAnimator;
    public AnimatorSet pulseAnimator;

    public CountdownDialog(WatchVideoDialogBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
        remainingSeconds = bean.getRemainingSeconds();
        totalSeconds = bean.getTotalSeconds();
    }

    @Override
    public void refresh() {
        super.refresh();
        dialog.setAutoShow(false);
        // Posting to pulseView runs the setup later on the UI thread; pulseView must already be
        // bound, or this line throws.
        pulseView.post(() -> {
            // The displayed count covers at most the last ten seconds before remainingSeconds: 25
            // gives 15 to 25, while 6 is clamped to start at 0.
            int startNumber = remainingSeconds - 10;
            if (startNumber < 0) {
                startNumber = 0;
            }
            startCountdown(startNumber, remainingSeconds);
            startPulse();
        });
    }

    @Override
    public Class<GiftAdBean> getDataClass() {
        return GiftAdBean.class;
    }

    @Override
    public int getMaxDefault() {
        // The maximum is the total seconds from the most recent bean.
        return totalSeconds;
    }

    @Override
    public int[] getExtraIds() {
        return new int[]{
                85,
                0,
                16,
                0,
                16
        };
    }

    public void startPulse() {
        if (pulseView == null || pulseView.getVisibility() != View.VISIBLE) {
            return;
        }
        // The set is built once and reused; later calls only restart it.
        if (pulseAnimator == null) {
            // 创建从小到大再回到原大小的缩放动画
            PropertyValuesHolder scaleXUp = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.15f);
            PropertyValuesHolder scaleYUp = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.15f);
            ObjectAnimator sizeUp = ObjectAnimator.ofPropertyValuesHolder(pulseView, scaleXUp, scaleYUp);
            sizeUp.setDuration(300);

            PropertyValuesHolder scaleXDown = PropertyValuesHolder.ofFloat("scaleX", 1.15f, 1f);
            PropertyValuesHolder scaleYDown = PropertyValuesHolder.ofFloat("scaleY", 1.15f, 1f);
            ObjectAnimator sizeDown = ObjectAnimator.ofPropertyValuesHolder(pulseView, scaleXDown, scaleYDown);
            sizeDown.setDuration(300);

            pulseAnimator = new AnimatorSet();
            // Each pulse scales up to 1.15 in 300 ms and back down in 300 ms, so one cycle lasts
            // 600 ms.
            pulseAnimator.play(sizeUp).before(sizeDown);
            pulseAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Restarting from the end callback loops the pulse for as long as the dialog
                    // reports that it is showing.
                    if (dialog.isShowing()) {
                        pulseAnimator.start();
                    }
                }
            });
        }
        pulseAnimator.start();
    }

    @Override
    public int getOffset() {
        // The offset sits 124 below the screen width, for example 956 when the width is 1080,
        // which is 24 less than getDefaultValue.
        return DensityUtils.getScreenWidth() - 100 - 24;
    }

    @Override
    public int getDefaultValue() {
        return DensityUtils.getScreenWidth() - 100;
    }

    @Override
    public void onHide() {
        super.onHide();
        // Cancelling both animators stops the count updates and the pulse; the scale is then reset
        // to 1 so that a cut-off pulse does not leave the view enlarged.
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        if (pulseView != null) {
            pulseView.setScaleX(1f);
            pulseView.setScaleY(1f);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Clicking the root reports the ad as shown, the three listed buttons dismiss the dialog,
        // and any other view falls through to the parent's handling.
        if (v.getId() == R.id.root) {
            dialog.reportAdShown();
        } else if (v.getId() == R.id.tvCut || v.getId() == R.id.tvAdd || v.getId() == R.id.receive_btn) {
            dialog.dismiss();
        } else {
            super.onClick(v);
        }
    }

    public void setCountdownText(int number) {
        if (countdownText != null) {
            countdownText.setText(String.valueOf(number));
        }
    }

    @Override
    public void setBean(IDialogAdBean bean) {
        super.setBean(bean);
        // Beans of any other type leave the previous second counts in place.
        if (bean instanceof WatchVideoDialogBean) {
            WatchVideoDialogBean watchVideoDialogBean = (WatchVideoDialogBean) bean;
            remainingSeconds = watchVideoDialogBean.getRemainingSeconds();
            totalSeconds = watchVideoDialogBean.getTotalSeconds();
        }
    }

    @Override
    public int getAdType() {
        return 2131492930;
    }

    @Override
    public int getSceneType() {
        return 2131492935;
    }

    @Override
    public void bindViews(ViewGroup viewGroup) {
        super.bindViews(viewGroup);
        countdownText = viewGroup.findViewById(R.id.tvTime);
        pulseView = viewGroup.findViewById(R.id.root);
        pulseView.setOnClickListener(this);
        viewGroup.findViewById(R.id.receive_btn).setOnClickListener(this);
    }

    public void startCountdown(int start, int end) {
        // Any running count is cancelled first, so two animators never write to the text at once.
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
        countdownAnimator = ValueAnimator.ofInt(start, end);
        // The whole range, for example 15 to 25, is covered in 920 ms, and every animation frame
        // rewrites the text with the current integer.
        countdownAnimator.setDuration(920L);

        countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setCountdownText(value);
            }
        });

        countdownAnimator.start();
    }
}
