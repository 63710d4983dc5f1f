/*
 * Fills the fragment's ad container and coin text fields from the layout. Clicks on tv_finish go
 * to onViewClicked through a debouncing listener. unbind nulls both fields, detaches the listener
 * and clears the target; a second call throws.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class RedBagResultFragment_ViewBinding implements Unbinder {
  public RedBagResultFragment target;

  /**
   * Kept only so unbind can remove the listener. That listener captures target and would otherwise
   * keep the fragment reachable.
   */
  public View finishView;

  @UiThread
  public RedBagResultFragment_ViewBinding(final RedBagResultFragment target, View source) {
    this.target = target;

    // If fl_ad_container or tv_coin is missing from the layout, or is of the wrong type,
    // construction fails with an exception naming the field.
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    finishView = view;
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
    RedBagResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdContainer = null;
    target.tvCoin = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
