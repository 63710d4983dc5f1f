/*
 * Binds WithdrawCashFragment's four @BindView fields to views under source and connects clicks on
 * iv_open and iv_close to onViewClicked, matching the fragment's @OnClick list. unbind clears the
 * four fields and removes both listeners. It throws IllegalStateException if called after the
 * bindings are already cleared.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class WithdrawCashFragment_ViewBinding implements Unbinder {
  public WithdrawCashFragment target;

  /**
   * Keeps the open and close views so unbind can detach their listeners after the fragment fields
   * are nulled.
   */
  public View view2131296778;

  public View view2131296707;

  @UiThread
  public WithdrawCashFragment_ViewBinding(final WithdrawCashFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type throws IllegalStateException during construction. The layout
    // must therefore hold both image views, the FrameLayout container and the TextView timer.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view2131296778 = view;
    // The debounced listener forwards the clicked view. onViewClicked then picks reportCompleted
    // or finish by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_adContainer, "field 'mFlAdContainer'", FrameLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpen = null;
    target.mFlAdContainer = null;
    target.tvTimer = null;
    target.ivClose = null;

    // Removing the listeners drops the views' hold on the fragment through these anonymous
    // listeners.
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
