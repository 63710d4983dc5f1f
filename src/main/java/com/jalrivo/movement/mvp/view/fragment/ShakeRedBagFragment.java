/*
 * Red-envelope screen that supplies fixed settings to BaseRedBagFragment: the ad position and ad
 * unit id "shakeredenvelope", red bag id 128, a countdown that is not skipped, and the ad
 * container view. initData runs the base setup, then asks the presenter to load an ad. initViews
 * starts the envelope animation on iv_open, and tapping iv_open reports a skip. The countdown
 * callbacks are empty, so ticks and the end of the countdown change nothing here.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.R;

public class ShakeRedBagFragment extends BaseRedBagFragment {

    @BindView(R.id.iv_open)
    public ImageView iv_open;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;

    @Override
    public String getAdPosition() {
        return "shakeredenvelope";
    }

    @Override
    public long getRedBagId() {
        return 128L;
    }

    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    @Override
    public ViewGroup findAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public String getAdUnitId() {
        return "shakeredenvelope";
    }

    @Override
    public boolean isAdWatched() {
        // Always reports that no ad has been watched.
        return false;
    }

    @Override
    public void onCountdownFinished() {
    }

    @Override
    public void onCountdownTick(long l) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shake;
    }

    public static ShakeRedBagFragment newInstance() {
        Bundle args = new Bundle();
        ShakeRedBagFragment fragment = new ShakeRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // super.initData() runs first so the base class finishes its setup before the ad request
        // starts.
        presenter.loadAd(getActivity(), 1, false, null);
    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void initViews(View rootView) {
        // Uses iv_open, which ShakeRedBagFragment_ViewBinding assigns.
        startRedBagAnimation(iv_open);
    }

    @OnClick(R.id.iv_open)
    public void onViewClicked(View view) {
        // The id check repeats the binding, which attaches this handler only to iv_open.
        if (view.getId() == R.id.iv_open) {
            reportSkipped();
        }
    }
}
