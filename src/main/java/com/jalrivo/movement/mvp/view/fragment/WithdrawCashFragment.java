/*
 * Provides a dialog page to its red-bag base class. Each call of initViews marks AppCache and
 * starts the red-bag animation on the open button. The page also supplies the base class with its
 * layout, ad unit and position, ad container, red-bag id and countdown settings. During the
 * countdown, tvTimer shows the remaining seconds. When the countdown ends, the timer is hidden and
 * the close button is shown. The open button reports completion, and the close button finishes the
 * page.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class WithdrawCashFragment extends BaseRedBagFragment {
    @BindView(R.id.iv_open)
    public ImageView ivOpen;
    @BindView(R.id.fl_adContainer)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    /**
     * The argument bundle is always empty, and every call returns a fresh instance.
     */
    public static WithdrawCashFragment newInstance() {
        Bundle args = new Bundle();
        WithdrawCashFragment fragment = new WithdrawCashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_withdraw_cash;
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void initViews(View view) {
        AppCache.markWithdrawCash();
        startRedBagAnimation(ivOpen);
    }

    @Override
    public String getAdUnitId() {
        return "withdrawalRed";
    }

    @Override
    public ViewGroup findAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public long getRedBagId() {
        return 8L;
    }

    @Override
    public String getAdPosition() {
        return "withdrawalRed";
    }

    @Override
    public boolean isAdWatched() {
        // Always reports the ad as watched.
        return true;
    }

    @OnClick({R.id.iv_open, R.id.iv_close})
    public void onViewClicked(View view) {
        // any click other than the open button closes the page
        if (view.getId() != R.id.iv_open) {
            finish();
        } else {
            reportCompleted();
        }
    }

    /**
     * Makes the timer visible on every tick and shows the count with an S suffix, so 5 becomes
     * "5S". VdsAgent is told of the same visibility change.
     */
    @Override
    public void onCountdownTick(long countdown) {
        tvTimer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvTimer, View.VISIBLE);
        tvTimer.setText(countdown + "S");
    }

    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    /**
     * Hides the timer with GONE so it takes no space, and reveals the close button, whose click
     * onViewClicked turns into finish().
     */
    @Override
    public void onCountdownFinished() {
        tvTimer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvTimer, View.GONE);
        ivClose.setVisibility(View.VISIBLE);
    }
}
