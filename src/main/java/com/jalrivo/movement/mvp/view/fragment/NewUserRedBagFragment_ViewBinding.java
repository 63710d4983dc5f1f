/*
 * Binds NewUserRedBagFragment's views in the ButterKnife style. The constructor finds iv_open and
 * fl_ad_container in the source view and assigns them to the fragment's fields. It also sends
 * iv_open clicks through a debouncing listener to onViewClicked. unbind clears the fields and the
 * listener, and a second call throws.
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

public class NewUserRedBagFragment_ViewBinding implements Unbinder
{
  public NewUserRedBagFragment target;

  public View ivOpenView;

  @UiThread
  public NewUserRedBagFragment_ViewBinding(final NewUserRedBagFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using this description in its message.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    ivOpenView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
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
    NewUserRedBagFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open = null;
    target.mFlAdContainer = null;

    // Removing the listener ensures the view no longer holds a path back to the fragment.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
  }
}
