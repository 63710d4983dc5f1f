/*
 * Connects PermissionGuideActivity's annotated fields to views under a root view. Only ll_dissmiss
 * gets a click listener, which calls onViewClicked. The other five views are found by id, cast to
 * the field type, and stored on the target. unbind works only once: it nulls all six fields and
 * detaches the one listener.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class PermissionGuideActivity_ViewBinding implements Unbinder {
  public PermissionGuideActivity target;

  /**
   * This is the only view kept, because it is the only one with a listener to remove in unbind.
   */
  public View llDissmissView;

  @UiThread
  public PermissionGuideActivity_ViewBinding(final PermissionGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without this view
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_dissmiss, "field 'llDissmiss' and method 'onViewClicked'");
    target.llDissmiss = Utils.castView(view, R.id.ll_dissmiss, "field 'llDissmiss'", LinearLayout.class);
    llDissmissView = view;
    // The debouncing listener drops rapid repeat taps, so finish is reached once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType finds and casts the view in one step, and throws if it is missing or
    // of another type.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvFloatWindow = Utils.findRequiredViewAsType(source, R.id.tv_float_window, "field 'tvFloatWindow'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PermissionGuideActivity target = this.target;
    // Throws on a second call, since target is cleared right after this check on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDissmiss = null;
    target.tvTop = null;
    target.tvLock = null;
    target.tvBack = null;
    target.rlContent = null;
    target.tvFloatWindow = null;

    llDissmissView.setOnClickListener(null);
    llDissmissView = null;
  }
}
