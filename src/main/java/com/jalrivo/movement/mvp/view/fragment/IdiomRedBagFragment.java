/*
 * Provides a red-bag page on top of BaseRedBagFragment with its own layout and neutral answers for
 * the remaining hooks: no ad container, ad position or unit id, a red-bag id of 0, the ad treated
 * as not watched, the countdown not skipped, and empty countdown callbacks. Its one action is a
 * click on the bound view, which calls reportSkipped.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

/**
 * 成语红包Fragment
 */
public class IdiomRedBagFragment extends BaseRedBagFragment {

    public static IdiomRedBagFragment newInstance() {
        Bundle args = new Bundle();
        IdiomRedBagFragment fragment = new IdiomRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131492905;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public boolean isAdWatched() {
        return false;
    }

    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    @Override
    public ViewGroup findAdContainer() {
        return null;
    }

    @Override
    public String getAdPosition() {
        return null;
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {

    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public String getAdUnitId() {
        return null;
    }

    @Override
    public long getRedBagId() {
        return 0L;
    }

    @OnClick(2131296779)
    public void onViewClicked(View view) {
        // The id check repeats the binding's filter, since only that view is wired to this method.
        if (view.getId() == 2131296779) {
            reportSkipped();
        }
    }
}
