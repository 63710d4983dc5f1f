/*
 * Attaches OtherDeviceLoginDialogFragment's five view fields to views found in the given source
 * view. Only the cancel and positive views get click listeners, and both listeners call
 * onViewClicked, which branches on the view id. unbind clears the fields and listeners and throws
 * if called twice.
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

public class OtherDeviceLoginDialogFragment_ViewBinding implements Unbinder {
  public OtherDeviceLoginDialogFragment target;

  public View view2131297999;

  public View view2131298164;

  @UiThread
  public OtherDeviceLoginDialogFragment_ViewBinding(final OtherDeviceLoginDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class. It fails with an
    // error quoting the field description if the id is missing or the type does not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The clickable view is kept in its own field so unbind can detach the listener even after the
    // fragment's fields are cleared.
    view2131297999 = view;
    // DebouncingOnClickListener ignores repeat taps until the previous click has been handled.
    // Without it, a double tap on cancel would post CloseAppEvent twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherDeviceLoginDialogFragment target = this.target;
    // A null target means unbind already ran, and this throws rather than touching views that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvPositive = null;
    target.llTv = null;

    // Removing the listeners releases the anonymous classes that capture the target fragment.
    view2131297999.setOnClickListener(null);
    view2131297999 = null;
    view2131298164.setOnClickListener(null);
    view2131298164 = null;
  }
}
