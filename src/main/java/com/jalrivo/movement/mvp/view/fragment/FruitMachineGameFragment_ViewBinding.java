/*
 * Binds the game view into FruitMachineGameFragment and routes clicks on the add-knife image to
 * addKnife. unbind undoes both, and a second unbind throws.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;
import com.jalrivo.movement.widget.FruitMachineGameView;

public class FruitMachineGameFragment_ViewBinding implements Unbinder {
	public FruitMachineGameFragment target;

	/**
	 * The fragment has no field for this view, so it is kept here only for unbind to remove its
	 * listener.
	 */
	public View addKnifeView;

	@UiThread
	public FruitMachineGameFragment_ViewBinding(final FruitMachineGameFragment target, View source) {
		this.target = target;

		target.mFruitMachineGameView = Utils.findRequiredViewAsType(source, R.id.fruit_machine_game_view, "field 'mFruitMachineGameView'", FruitMachineGameView.class);
		addKnifeView = Utils.findRequiredView(source, R.id.iv_add_knife, "method 'addKnife'");
		// Debounced, so repeat taps that come before the main thread re-enables clicks do not call
		// addKnife again.
		addKnifeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.addKnife();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		FruitMachineGameFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFruitMachineGameView = null;

		// Removing the listener drops the captured fragment reference along with the view.
		addKnifeView.setOnClickListener(null);
		addKnifeView = null;
	}
}
