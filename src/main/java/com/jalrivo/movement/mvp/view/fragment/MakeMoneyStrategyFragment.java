/*
 * Shows the static 赚钱攻略 page from its layout, turns the status-bar text dark, and wires the back
 * arrow to handleBack; it loads no data and adds no presenters.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.view.View;

import com.jalrivo.movement.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * @desc 赚钱攻略: how coins are earned and turned into cash
 */
public class MakeMoneyStrategyFragment extends BaseMvpFragment {

    public static MakeMoneyStrategyFragment newInstance() {
        return new MakeMoneyStrategyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_make_money_strategy;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base class's immersion-bar setup, so this dark-font setting is the one
        // applied last for the page.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initViews(View view) {
        // The back arrow is the page's only listener, and it is set here rather than in
        // initListeners.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> handleBack());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
    }
}
