/*
 * Butter Knife binding for SettingFragment that links only the feedback row to sendMail. The
 * constructor finds the required view and attaches a debouncing listener; unbind detaches it and
 * drops both references.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  public View feedbackView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'sendMail'");
    feedbackView = view;
    // DebouncingOnClickListener ignores repeat clicks that come too quickly, so one tap opens a
    // single mail chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind call fails here instead of clearing the view twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
