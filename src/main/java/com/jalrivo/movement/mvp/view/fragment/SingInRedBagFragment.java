/*
 * Red packet dialog for check-in, built on BaseRedBagFragment, which it feeds with a layout, ad
 * unit and position names, a red packet id, the ad container and countdown callbacks. Showing it
 * marks the check-in red packet in AppCache and starts the open animation on ivOpen. Each
 * countdown tick shows the timer text. When the countdown ends, the timer is hidden and the close
 * button appears.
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

/**
 * 签到红包弹窗
 */

public class SingInRedBagFragment extends BaseRedBagFragment {

    /**
     * Tapping this image calls reportSkipped from the base class instead of closing the dialog.
     */
    @BindView(R.id.iv_open)
    public ImageView ivOpen;//点击打开动画
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;
    @BindView(R.id.iv_close)
    public ImageView ivClose;


    /** 广告id */
    @Override
    public String getAdUnitId() {
        return "singInRed";
    }


    public static SingInRedBagFragment newInstance() {
        Bundle bundle = new Bundle();
        SingInRedBagFragment singInRedBagFragment = new SingInRedBagFragment();
        singInRedBagFragment.setArguments(bundle);
        return singInRedBagFragment;

    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void initViews(View rootView) {
        AppCache.markSignInRedBag();
        startRedBagAnimation(ivOpen);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sign_in_bag;
    }

    @Override
    public void onCountdownFinished() {
        tvTimer.setVisibility(View.GONE);
        // VdsAgent is told of each visibility change on tvTimer alongside the real setVisibility
        // call.
        VdsAgent.onSetViewVisibility(tvTimer, View.GONE);
        ivClose.setVisibility(View.VISIBLE);
    }

    /** 广告位 */
    @Override
    public String getAdPosition() {
        return "singInRed";
    }

    /** 红包id */
    @Override
    public long getRedBagId() {
        return 4;
    }


    @Override
    public boolean shouldSkipCountdown() {
        // Returns a fixed false; together with isAdWatched, this dialog never asks the base class
        // to skip the countdown or to treat the ad as seen.
        return false;
    }
    @Override
    public ViewGroup findAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public boolean isAdWatched() {
        return false;
    }

    @Override
    public void onCountdownTick(long time) {
        tvTimer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvTimer, View.VISIBLE);
        // Shows the remaining value with an S suffix, so a tick of 3 reads "3S". The timer is made
        // visible on every tick, not only the first.
        tvTimer.setText(time + "S");
    }


    @OnClick({R.id.iv_open, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                reportSkipped();
                break;
            // Every id other than iv_open ends the dialog through finish; in this binding that can
            // only be iv_close.
            default:
                //关闭
                finish();
                break;
        }
    }

}
