/*
 * Hosts a fruit-machine game view that starts spinning as soon as the views are set up. The
 * add-knife button asks the view to stop.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.R;
import com.jalrivo.movement.widget.FruitMachineGameView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class FruitMachineGameFragment extends BaseMvpFragment {

	@BindView(R.id.fruit_machine_game_view)
	public FruitMachineGameView mFruitMachineGameView;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_fruite_machine_game;
	}

	@Override
	public void createPresenters(List<BasePresenter> presenterList) {

	}

	@Override
	public void initData() {

	}

	@Override
	public void initViews(View parentView) {
		mFruitMachineGameView.startSpin();
	}

	@Override
	public void initListeners(View parentView) {

	}

	@OnClick(R.id.iv_add_knife)
	public void addKnife() {
		// This only makes a request; the view decides whether and when the spin halts.
		mFruitMachineGameView.tryStop();
	}
}
