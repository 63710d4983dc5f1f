/*
 * Wires the dialog's male, female and cancel views to onSureExitClicked through ButterKnife's
 * debouncing listener. It keeps each view so unbind can detach its listener, and it tracks the
 * target to refuse a second unbind.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class BMISexSelectDialog_ViewBinding implements Unbinder {
  public BMISexSelectDialog target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  public View maleButton;

  public View femaleButton;

  public View cancelButton;

  @UiThread
  public BMISexSelectDialog_ViewBinding(final BMISexSelectDialog target, View source) {
    this.target = target;

    View view;
    // The lookup's description names the handler method, so a missing id is reported against
    // onSureExitClicked.
    view = Utils.findRequiredView(source, R.id.male_button, "method 'onSureExitClicked'");
    maleButton = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so one quick double tap does not
    // report the sex twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSureExitClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.female_button, "method 'onSureExitClicked'");
    femaleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSureExitClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onSureExitClicked'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSureExitClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BMISexSelectDialog target = this.target;
    // A second unbind throws; the target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops late clicks from reaching a dialog that has already been
    // unbound.
    maleButton.setOnClickListener(null);
    maleButton = null;
    femaleButton.setOnClickListener(null);
    femaleButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
