/*
 * Binds DietFragment's two lists, the clicked-items layout and the toast view by id during
 * construction. unbind releases them and can be called only once.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class DietFragment_ViewBinding implements Unbinder {
	public DietFragment target;

	@UiThread
	public DietFragment_ViewBinding(DietFragment target, View source) {
		this.target = target;

		// A missing id or a mismatched view class throws here, so the layout must provide all four
		// views.
		target.mRvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvTop'", RecyclerView.class);
		target.mRvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'mRvBottom'", RecyclerView.class);
		target.mBottomLy = Utils.findRequiredViewAsType(source, R.id.bottom_ly, "field 'mBottomLy'", ConstraintLayout.class);
		target.mLyToast = Utils.findRequiredView(source, R.id.ly_toast, "field 'mLyToast'");
	}

	@Override
	@CallSuper
	public void unbind() {
		DietFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvTop = null;
		target.mRvBottom = null;
		target.mBottomLy = null;
		target.mLyToast = null;
	}
}
