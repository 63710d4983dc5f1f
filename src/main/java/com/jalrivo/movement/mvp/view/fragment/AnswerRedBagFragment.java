/*
 * Shows a red bag page whose only action is the submit button, which calls the base class's
 * reportSkipped. Its ad and countdown hooks return false, null or 0. The base class therefore gets
 * no ad container, ad position or unit id from this page, and a red bag id of 0.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.jalrivo.movement.R;

public class AnswerRedBagFragment extends BaseRedBagFragment {


    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    @Override
    public boolean isAdWatched() {
        return false;
    }

    @Override
    public ViewGroup findAdContainer() {
        return null;
    }

    @Override
    public void onCountdownTick(long leftSeconds) {

    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public void initListeners(View v) {

    }

    @Override
    public void initViews(View v) {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // The id check always passes, because the binding attaches this method only to btn_submit.
        if (view.getId() == R.id.btn_submit) {
            reportSkipped();
        }
    }

    public static AnswerRedBagFragment newInstance() {

        // Returns a fragment with an empty arguments bundle, the same as
        // AboutUsFragment.newInstance.
        Bundle args = new Bundle();

        AnswerRedBagFragment fragment = new AnswerRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131492894;
    }

    @Override
    public String getAdPosition() {
        return null;
    }

    @Override
    public long getRedBagId() {
        return 0;
    }

    @Override
    public String getAdUnitId() {
        return null;
    }
}
