/*
 * Lists three sports and shows the total exercise time in minutes. Tapping a sport asks the host
 * activity to switch to a SportsCheckInFragment for type 0, 1 or 2, the codes that fragment's
 * newInstance takes. loadData starts the SportsPresenter, and onSportsData, the SportsDataListener
 * callback, turns the bean's total seconds into minutes for allTimeView.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.Logger4;
import com.jalrivo.movement.SportsCheckInBean;
import com.jalrivo.movement.SportsDataListener;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class SportsFragment extends BaseMvpFragment implements SportsDataListener {

    public TextView allTimeView;
    public ImageView ropeSkippingButton;
    public ImageView swimButton;
    public ImageView goFastButton;

    public SportsPresenter presenter;

    public static SportsFragment newInstance() {
        Bundle args = new Bundle();
        SportsFragment fragment = new SportsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenters.add(presenter = new SportsPresenter(getContext()));
    }

    @Override
    public void loadData() {
        super.loadData();
        // Starts the presenter whenever the base class loads data; the total time reaches this
        // fragment only through onSportsData.
        presenter.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        allTimeView = view.findViewById(R.id.tv_all_time);
        ropeSkippingButton = view.findViewById(R.id.item_rope_skipping);
        swimButton = view.findViewById(R.id.item_swim);
        goFastButton = view.findViewById(R.id.item_go_fast);

        ropeSkippingButton.setOnClickListener(this::initListeners);
        swimButton.setOnClickListener(this::initListeners);
        goFastButton.setOnClickListener(this::initListeners);
    }


    @Override
    public void initListeners(View view) {
        VdsAgent.lambdaOnClick(view);
        // 0 is rope skipping, 1 swimming and 2 fast walking, the same codes SportsCheckInFragment
        // switches on.
        if (view == ropeSkippingButton) {
            showFragment(SportsCheckInFragment.newInstance(0));
        } else if (view == swimButton) {
            showFragment(SportsCheckInFragment.newInstance(1));
        } else if (view == goFastButton) {
            showFragment(SportsCheckInFragment.newInstance(2));
        }
    }

    public void showFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        // If the host is not a BaseMvpActivity, the tap does nothing.
        if (activity instanceof BaseMvpActivity) {
            BaseMvpActivity mvpActivity = (BaseMvpActivity) activity;
            mvpActivity.switchFragment(this, fragment);
        }
    }

    @Override
    public void onSportsData(SportsCheckInBean sportsCheckInBean) {
        if (sportsCheckInBean != null) {
            // A null bean leaves the shown total unchanged.
            updateAllTime(sportsCheckInBean.getAllSeconds());
        }
    }

    public final void updateAllTime(int time) {
        // Integer division drops partial minutes: 125 seconds shows 2, and anything under 60 shows
        // 0.
        int allTime = time / 60;
        Logger4.log("upDataAllTime", "time = " + time + " ----> allTime = " + allTime);
        // allTimeView is null until initViews binds it, and in that case only the log line is
        // written.
        if (allTimeView != null) {
            allTimeView.setText(String.format("%d", allTime));
        }
    }
}
