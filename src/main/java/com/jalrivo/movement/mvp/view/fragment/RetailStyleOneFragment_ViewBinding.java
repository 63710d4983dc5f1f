/*
 * Connects iv_ad and skip to the fragment's onViewClicked through debouncing listeners. Both views
 * are kept so that unbind can detach them. No fragment fields are assigned here. unbind clears the
 * target and then the listeners; a repeated call throws.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class RetailStyleOneFragment_ViewBinding implements Unbinder {
  public RetailStyleOneFragment target;

  public View adView;

  public View skipView;

  @UiThread
  public RetailStyleOneFragment_ViewBinding(final RetailStyleOneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad, "method 'onViewClicked'");
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
    skipView = view;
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
    // Checks and nulls the field directly, since no fragment fields need clearing afterwards; a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners hold the fragment through the captured target parameter, so detaching them is
    // what releases it from these views.
    adView.setOnClickListener(null);
    adView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
