/*
 * Attaches NotificationPermissionDialogFragment's four view fields to views found in the given
 * source view. It routes clicks on the cancel and positive views to onViewClicked, which tells the
 * two apart by view id. unbind undoes all of this and can run only once per binding.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class NotificationPermissionDialogFragment_ViewBinding implements Unbinder {
  public NotificationPermissionDialogFragment target;

  public View view2131297999;

  public View view2131298164;

  @UiThread
  public NotificationPermissionDialogFragment_ViewBinding(final NotificationPermissionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description when the layout has no
    // view with this id, so a renamed id shows up as soon as the dialog binds.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The view is kept so unbind can remove its click listener later.
    view2131297999 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    view2131298164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationPermissionDialogFragment target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvPositive = null;
    target.llTv = null;
    target.tvTitle = null;

    // Removing the listeners stops the kept views from holding the fragment through their
    // anonymous listeners.
    view2131297999.setOnClickListener(null);
    view2131297999 = null;
    view2131298164.setOnClickListener(null);
    view2131298164 = null;
  }
}
