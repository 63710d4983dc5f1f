/*
 * Butter Knife binding for ShakeRedBagFragment that fills its two view fields and routes taps on
 * iv_open to onViewClicked. The constructor looks up both required views, throwing if either is
 * missing or of the wrong type; unbind clears the fields and the click listener, and a second call
 * throws.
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

public class ShakeRedBagFragment_ViewBinding implements Unbinder {
  public ShakeRedBagFragment target;

  public View openView;

  @UiThread
  public ShakeRedBagFragment_ViewBinding(final ShakeRedBagFragment target, View source) {
    this.target = target;

    View view;
    // The view is found, kept in openView for unbind, and cast to ImageView in one step; a missing
    // view or a different type throws.
    target.iv_open=Utils.castView(view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'"), R.id.iv_open, "field 'iv_open'", ImageView.class);
    openView = view;
    // Debouncing drops rapid repeat taps, so a burst of taps reports a single skip.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlAdContainer=Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeRedBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled so the fragment no longer holds views after unbinding.
    target.iv_open=null;
    target.mFlAdContainer=null;

    openView.setOnClickListener(null);
    openView = null;
  }
}
