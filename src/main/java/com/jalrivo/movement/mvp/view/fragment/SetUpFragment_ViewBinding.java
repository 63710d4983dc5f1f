/*
 * Connects the contact row's click to SetUpFragment.sendMail and removes that listener in unbind,
 * which throws if called a second time.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class SetUpFragment_ViewBinding implements Unbinder {
  private SetUpFragment target;

  /**
   * Kept so unbind can remove the listener after the target reference is cleared.
   */
  private View sendMailView;

  @UiThread
  public SetUpFragment_ViewBinding(final SetUpFragment target, View source) {
    this.target = target;

    View view;
    // If rl_contact_us is missing, findRequiredView throws and the message names the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.rl_contact_us, "method 'sendMail'");
    sendMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    sendMailView.setOnClickListener(null);
    sendMailView = null;
  }
}
