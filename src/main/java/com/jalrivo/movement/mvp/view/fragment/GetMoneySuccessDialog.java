/*
 * Shows a modal dialog that runs a four-second countdown before either of its two buttons will
 * close it, and loads an ad into a bound container while it is open. The constructor binds views
 * through ButterKnife, styles the window, then creates the ad loader and registers the dialog as
 * its AdHost, so the loader can call back for the container, the sizes and the line visibility.
 * show starts the timer that sets canClose. dismiss tears down the bindings, the ad loader and the
 * timer, and drops the activity and the listener.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.R;
import com.jalrivo.movement.AdHost;
import com.jalrivo.movement.AdLoader2;
import com.jalrivo.movement.DensityUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.ui.widget.ripple.RippleTextView;

public class GetMoneySuccessDialog extends AppCompatDialog implements AdHost {
    public Activity activity;
    public AdLoader2 adHelper;
    public GetMoneyErrorDialog.Callback listener;
    @BindView(2131297649)
    public ViewGroup mAdContainer;
    @BindView(2131298257)
    public RippleTextView mBtnView;
    @BindView(2131296707)
    public TextView mCloseView;
    @BindView(R.id.line)
    public View mLine;
    public Unbinder unbinder;
    public CountDownTimer countDownTimer;
    public boolean canClose;

    public GetMoneySuccessDialog(Context context, GetMoneyErrorDialog.Callback callback) {
        super(context, 2131755549);
        // Requires an Activity context. Any other Context throws RuntimeException before a view is
        // set up, because the ad loader is built with the Activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            throw new RuntimeException("must use activity");
        }
        this.listener = callback;
        setContentView(2131493041);
        // Binding has to come before initView, which calls setMask on mBtnView; the bound fields
        // stay null until this line.
        unbinder = ButterKnife.bind(this);
        initView();
        int AD_TYPE_GET_MONEY_RESULT = 120;
        String AD_PLACEMENT_GET_MONEY_RESULT = "cashresultad";
        adHelper = new AdLoader2(activity, AD_TYPE_GET_MONEY_RESULT, 131072L,
                AD_PLACEMENT_GET_MONEY_RESULT, null, null,
                "pageBottom", "getCash");
        // The host is registered before loadAd, so the loader already has its host when loading
        // starts.
        adHelper.setAdHost(this);
        // If DensityUtils.getScreenWidth() returns 1080, range is 956 and loadAd receives 956 and
        // 948.
        int range = DensityUtils.getScreenWidth() - 124;
        adHelper.loadAd(activity, range, range - 8);
    }

    /**
     * Stretches the window to full width, wraps its height and centres it, and returns early when
     * the dialog has no window. The theme's window background is replaced with a transparent one.
     */
    public void setWindowLayout() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp;
        if (window == null) {
            return;
        }
        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(color);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void initView() {
        setWindowLayout();
        // The dialog is not cancelable, so back presses and outside touches do nothing. The bound
        // buttons become the user's way out once the countdown ends.
        setCancelable(false);
        mBtnView.setMask(2131231090);
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        // canClose is reset on every show, so clicks are ignored until this show's timer finishes.
        canClose = false;
        countDownTimer = new CountDownTimer(4000L, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 3600 ms left shows "3", and ticks under 1000 ms show
                // "0".
                String text = String.valueOf((int) (millisUntilFinished / 1000L));
                mBtnView.setText(text);
                mCloseView.setText(text);
            }

            @Override
            public void onFinish() {
                // After four seconds the buttons switch to their closable look, and clicks start
                // to take effect.
                canClose = true;
                mBtnView.setBackgroundResource(2131231090);
                mBtnView.setText(2131689615);
                mBtnView.setTextColor(Color.WHITE);
                mCloseView.setText("");
                mCloseView.setBackgroundResource(2131231405);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        // dismiss may run at most once. A second call reaches unbind, which throws
        // IllegalStateException because the bindings are already cleared.
        super.dismiss();
        unbinder.unbind();
        adHelper.cancelRefresh();
        adHelper.clearAdView();
        adHelper.destroy();
        // The timer exists only after show, so a dismiss without a prior show skips this block.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        activity = null;
        listener = null;
    }

    @Override
    public int[] getAdSizes() {
        return new int[]{Gravity.BOTTOM | Gravity.RIGHT, 0, 30, 0, 4};
    }

    @Override
    public int getLayoutId() {
        return 2131492931;
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClose() {
        // unbind nulls mLine, so this check keeps ad callbacks that arrive after dismiss from
        // touching it.
        if (mLine != null) {
            mLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine, View.GONE);
        }
    }

    @Override
    public void showLine(boolean canClose, boolean dismiss) {
        if (mLine != null) {
            mLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine, View.VISIBLE);
        }
    }

    /**
     * Both ids route here, and clicks on either are dropped until canClose is set. Only the button
     * id notifies the listener, and it does so before dismiss clears the listener.
     */
    @OnClick({2131296707, 2131298257})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case 2131298257:
                if (canClose) {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismiss();
                }
                break;
            case 2131296707:
                if (canClose) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
