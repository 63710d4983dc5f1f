/*
 * A red-bag style page with two actions and no ad container, which does not skip its countdown.
 * Tapping the ad image opens ExitAppAdActivity and finishes the host activity. Tapping skip calls
 * the inherited reportSkipped. The id is 0, the ad unit and ad position are null, and the
 * countdown hooks are empty.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.jalrivo.movement.R;
import com.jalrivo.movement.mvp.view.activity.ExitAppAdActivity;

public class RetailStyleOneFragment extends BaseRedBagFragment {

    public static RetailStyleOneFragment newInstance() {
        return new RetailStyleOneFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_retail_style_one_layout;
    }

    @Override
    public long getRedBagId() {
        return 0;
    }

    @Override
    public String getAdUnitId() {
        return null;
    }

    @OnClick({R.id.iv_ad, R.id.skip})
    public void onViewClicked(View view) {
        // Only iv_ad and skip are bound to this method; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_ad:
                // The new activity is started from the still-live host, and finish then removes
                // the host, so back does not return to it.
                startActivity(new Intent(getActivity(), ExitAppAdActivity.class));
                getActivity().finish();
                break;
            case R.id.skip:
                reportSkipped();
                break;
        }
    }

    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    @Override
    public void onCountdownTick(long countdown) {

    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public ViewGroup findAdContainer() {
        // Returns null because this page has no view to host an ad.
        return null;
    }

    @Override
    public String getAdPosition() {
        return null;
    }

    @Override
    public boolean isAdWatched() {
        return false;
    }
}
