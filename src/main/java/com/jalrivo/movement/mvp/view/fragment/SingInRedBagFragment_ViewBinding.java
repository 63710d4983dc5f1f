/*
 * Binds the red packet dialog's layout to SingInRedBagFragment by filling its four view fields and
 * sending taps on the open and close images to the single onViewClicked handler; unbind clears
 * them again.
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

public class SingInRedBagFragment_ViewBinding implements Unbinder {
  public SingInRedBagFragment target;

  public View ivOpenView;
  public View ivCloseView;

  @UiThread
  public SingInRedBagFragment_ViewBinding(final SingInRedBagFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing and castView fails if the view is not an
    // ImageView, so the layout must keep both ids with these types.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    // The raw view is kept apart from the typed field, so unbind can still remove its listener
    // after the field is cleared.
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners pass the clicked view on, and onViewClicked tells them apart by its id.
        target.onViewClicked(v);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingInRedBagFragment target = this.target;
    // A second unbind finds target already null and throws, so it must run once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpen = null;
    target.mFlAdContainer = null;
    target.tvTimer = null;
    target.ivClose = null;

    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
