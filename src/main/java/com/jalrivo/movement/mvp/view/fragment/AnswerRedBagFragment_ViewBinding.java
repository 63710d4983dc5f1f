/*
 * Binds AnswerRedBagFragment with ButterKnife: it sends debounced clicks on the submit button to
 * onViewClicked and keeps the button so that unbind can remove the listener. unbind throws if
 * called twice, since the first call clears target.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class AnswerRedBagFragment_ViewBinding implements Unbinder {
  public AnswerRedBagFragment target;

  public View submitView;

  @UiThread
  public AnswerRedBagFragment_ViewBinding(final AnswerRedBagFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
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
    AnswerRedBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
