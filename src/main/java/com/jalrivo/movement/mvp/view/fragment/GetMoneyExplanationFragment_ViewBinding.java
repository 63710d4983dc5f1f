/*
 * Connects a GetMoneyExplanationFragment to its layout through ButterKnife. The constructor fills
 * mTvTitle and routes taps on the back view to onClick, and unbind clears both.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GetMoneyExplanationFragment_ViewBinding implements Unbinder {
  public GetMoneyExplanationFragment target;

  public View closeView;

  @UiThread
  public GetMoneyExplanationFragment_ViewBinding(final GetMoneyExplanationFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view is not a TextView, so the layout
    // must keep both.
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131298275, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131296679, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyExplanationFragment target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
