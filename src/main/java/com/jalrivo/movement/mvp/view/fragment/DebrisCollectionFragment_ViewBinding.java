/*
 * Connects DebrisCollectionFragment to its layout. The constructor looks up six views by id,
 * stores them in the fragment's fields, and wires two rule text views so their clicks reach the
 * fragment's onClick. unbind reverses this by nulling the fields and removing both listeners, and
 * it can succeed only once per binding.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;
import com.jalrivo.movement.widget.LotteryView;

public class DebrisCollectionFragment_ViewBinding implements Unbinder {
	/**
	 * Set only between construction and unbind. unbind sets it to null and uses that null as its
	 * already-cleared marker.
	 */
	public DebrisCollectionFragment target;

	/**
	 * The fragment has no fields for these two views, so they are kept here for unbind to detach
	 * their listeners.
	 */
	public View debrisRuleView;
	public View operatorRuleView;

	@UiThread
	public DebrisCollectionFragment_ViewBinding(final DebrisCollectionFragment target, View source) {
		this.target = target;

		// Each lookup throws an exception naming the field if source lacks the id or the view is
		// of another class, so the layout must contain all of these views.
		target.mLotteryView = Utils.findRequiredViewAsType(source, R.id.lottery_view, "field 'mLotteryView'", LotteryView.class);
		target.mIvCenterTop = Utils.findRequiredViewAsType(source, R.id.iv_center_top, "field 'mIvCenterTop'", ImageView.class);
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
		target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
		target.mRecyclerTimes = Utils.findRequiredViewAsType(source, R.id.recycler_times, "field 'mRecyclerTimes'", RecyclerView.class);
		target.mNestedScrollVew = Utils.findRequiredViewAsType(source, R.id.nested_scroll_vew, "field 'mNestedScrollVew'", NestedScrollView.class);
		debrisRuleView = Utils.findRequiredView(source, R.id.tv_debris_rule, "method 'onClick'");
		// The debouncing listener ignores further clicks on any debounced view until a re-enable
		// posted to the main thread runs. A quick double tap therefore reaches onClick once.
		debrisRuleView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		// This view uses the same handler as the debris rule view, so onClick has to tell the two
		// apart by the clicked view's id.
		operatorRuleView = Utils.findRequiredView(source, R.id.tv_operator_rule, "method 'onClick'");
		operatorRuleView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		DebrisCollectionFragment target = this.target;
		// A second unbind call finds a null target here and throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLotteryView = null;
		target.mIvCenterTop = null;
		target.mProgressBar = null;
		target.mTvProgress = null;
		target.mRecyclerTimes = null;
		target.mNestedScrollVew = null;

		// Removing the listeners drops the fragment reference that the anonymous listener classes
		// captured.
		debrisRuleView.setOnClickListener(null);
		debrisRuleView = null;
		operatorRuleView.setOnClickListener(null);
		operatorRuleView = null;
	}
}
