/*
 * Butter Knife binding for SurpriseRedBagFragment. It binds iv_open and mFlAdContainer, and sends
 * clicks on iv_open to onViewClicked through a debouncing listener. unbind nulls the fields,
 * detaches the click listener and drops the target.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class SurpriseRedBagFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  public SurpriseRedBagFragment target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  public View viewIvOpen;

  @UiThread
  public SurpriseRedBagFragment_ViewBinding(final SurpriseRedBagFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; the message names both.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    viewIvOpen = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // debounced, then passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurpriseRedBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open = null;
    target.mFlAdContainer = null;

    // Detaches the listener so the view no longer calls back into the fragment.
    viewIvOpen.setOnClickListener(null);
    viewIvOpen = null;
  }
}
