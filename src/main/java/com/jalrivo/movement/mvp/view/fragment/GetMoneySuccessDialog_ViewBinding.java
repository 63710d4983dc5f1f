/*
 * Connects GetMoneySuccessDialog's fields to views found in the source view, and routes clicks on
 * the button and the close view to onViewClick. The constructor throws through ButterKnife's Utils
 * if a required view is missing or has the wrong type; the quoted field names only feed that error
 * message. unbind reverses every assignment and can run only once.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.sdk.openadsdk.R;
import com.money.common.ui.widget.ripple.RippleTextView;

public class GetMoneySuccessDialog_ViewBinding implements Unbinder {
  public GetMoneySuccessDialog target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  public View btnView;

  public View closeView;

  @UiThread
  public GetMoneySuccessDialog_ViewBinding(final GetMoneySuccessDialog target, View source) {
    this.target = target;

    View view;
    target.mAdContainer = Utils.findRequiredViewAsType(source, 2131297649, "field 'mAdContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, 2131298257, "field 'mBtnView' and method 'onViewClick'");
    target.mBtnView = Utils.castView(view, 2131298257, "field 'mBtnView'", RippleTextView.class);
    btnView = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted reset runs on the
    // main thread, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296707, "field 'mCloseView' and method 'onViewClick'");
    target.mCloseView = Utils.castView(view, 2131296707, "field 'mCloseView'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneySuccessDialog target = this.target;
    // target is cleared first, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
    target.mBtnView = null;
    target.mCloseView = null;
    target.mLine = null;

    btnView.setOnClickListener(null);
    btnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
