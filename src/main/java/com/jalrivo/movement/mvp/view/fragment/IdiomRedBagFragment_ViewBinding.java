/*
 * Attaches a debounced click listener to one required view and forwards clicks to
 * IdiomRedBagFragment.onViewClicked. No fragment field is assigned, so unbind only detaches that
 * listener. unbind clears target first and throws if called again.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdiomRedBagFragment_ViewBinding implements Unbinder {
  public IdiomRedBagFragment target;

  /**
   * Kept only so unbind can remove the listener.
   */
  public View clickView;

  @UiThread
  public IdiomRedBagFragment_ViewBinding(final IdiomRedBagFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296779, "method 'onViewClicked'");
    clickView = view;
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
    IdiomRedBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
