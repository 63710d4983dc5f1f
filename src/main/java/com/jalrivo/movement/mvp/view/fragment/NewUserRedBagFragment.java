/*
 * Shows a red-bag screen for new users on top of BaseRedBagFragment. It records in AppCache that
 * the bag was shown, animates the open button and loads an ad through the base class's presenter.
 * It also supplies the fixed ad position, ad unit id, bag id and flags that the base class reads.
 * Its views are bound through NewUserRedBagFragment_ViewBinding.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.R;

public class NewUserRedBagFragment extends BaseRedBagFragment
{
    /**
     * Assigned by the view binding class, which also routes this view's clicks to onViewClicked.
     */
    @BindView(R.id.iv_open)
    public ImageView iv_open;
    @BindView(R.id.fl_ad_container)
    public FrameLayout   mFlAdContainer;
    public static NewUserRedBagFragment newInstance()
    {
        Bundle args = new Bundle();
        NewUserRedBagFragment fragment = new NewUserRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_red_packet_new_user;
    }
    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // The bag is marked in AppCache each time the views are built, before its open animation
        // starts.
        AppCache.markNewUserRedBag();
        startRedBagAnimation(iv_open);
    }

    @Override
    public void initListeners(View rootView) {
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadAd(getActivity(), 1, true, null);
    }
    @OnClick(R.id.iv_open)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                // Tapping the open image reports a skip through the base class rather than opening
                // anything here.
                reportSkipped();
                break;
        }
    }

    @Override
    public String getAdPosition() {
        return "newComerRed";
    }

    @Override
    public void onCountdownTick(long timeFormat) {
    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public String getAdUnitId() {
        return "newComerRed";
    }

    @Override
    public long getRedBagId() {
        // A fixed id of 2 for this red bag.
        return 2L;
    }

    @Override
    public ViewGroup findAdContainer() {
        return mFlAdContainer;
    }

    /**
     * Both flags are fixed at false for this screen.
     */
    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    @Override
    public boolean isAdWatched() {
        return false;
    }

}
