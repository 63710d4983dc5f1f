/*
 * Connects a GetMoneyErrorDialog to its inflated layout. The constructor fills the ad container
 * and divider fields and routes the three button ids to onViewClick, and unbind reverses all of
 * it. An instance is made by ButterKnife.bind in the dialog's constructor and undone from its
 * dismiss.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.sdk.openadsdk.R;

public class GetMoneyErrorDialog_ViewBinding implements Unbinder {
  public GetMoneyErrorDialog target;

  public View closeView;
  public View cancelView;
  public View confirmView;

  @UiThread
  public GetMoneyErrorDialog_ViewBinding(final GetMoneyErrorDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking any of these ids, or an ad container that is
    // not a ViewGroup, throws during construction.
    target.mAdContainer = Utils.findRequiredViewAsType(source, 2131297649, "field 'mAdContainer'", ViewGroup.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    // Click views are kept only so unbind can detach their listeners; all three share one handler
    // that switches on the view id.
    view = Utils.findRequiredView(source, 2131296707, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298154, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298257, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyErrorDialog target = this.target;
    // target serves as a used flag: the first call clears it, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
    target.mLine = null;

    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
