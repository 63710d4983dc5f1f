/*
 * Binds the three text views of a GetMoneyIngFragment and wires its back view to onBackClick;
 * unbind reverses this.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GetMoneyIngFragment_ViewBinding implements Unbinder {
  public GetMoneyIngFragment target;

  public View backView;

  @UiThread
  public GetMoneyIngFragment_ViewBinding(final GetMoneyIngFragment target, View source) {
    this.target = target;

    View view;
    target.mTvSubmit = Utils.findRequiredViewAsType(source, 2131298246, "field 'mTvSubmit'", TextView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, 2131298247, "field 'mTvSubmitTime'", TextView.class);
    target.mTvDealTime = Utils.findRequiredViewAsType(source, 2131298046, "field 'mTvDealTime'", TextView.class);
    // The back view is kept in a field so unbind can detach its listener. The click argument is
    // dropped because onBackClick takes none.
    view = Utils.findRequiredView(source, 2131296679, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyIngFragment target = this.target;
    // target is cleared first, so a second unbind throws here instead of reaching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields gets null.
    target.mTvSubmit = null;
    target.mTvSubmitTime = null;
    target.mTvDealTime = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
