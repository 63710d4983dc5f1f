/*
 * Connects UserAgreementPrivacyFragment to its inflated layout. The constructor looks up four text
 * views and one checkbox under source, stores them in the fragment's fields, and routes clicks on
 * the four text views to the fragment's single onViewClicked handler. unbind reverses this: it
 * clears the fragment fields and detaches the listeners, and it may run only once per binding.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class UserAgreementPrivacyFragment_ViewBinding implements Unbinder {
  public UserAgreementPrivacyFragment target;

  /**
   * Each numbered view field keeps one clicked view so that unbind can still reach it and remove
   * its listener after the fragment's own fields are cleared.
   */
  public View view2131297621;

  public View view2131297620;

  public View view2131296476;

  public View view2131296475;

  @UiThread
  public UserAgreementPrivacyFragment_ViewBinding(final UserAgreementPrivacyFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source,
    // so a layout missing any of these views fails here. The string only names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view2131297621 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // All four listeners pass the clicked view to the same handler, so the fragment must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view2131297620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disAgree, "field 'tvDisAgreement' and method 'onViewClicked'");
    target.tvDisAgreement = Utils.castView(view, R.id.tv_disAgree, "field 'tvDisAgreement'", TextView.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agree, "field 'tvAgreement'", TextView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener, so it has no numbered field and nothing to detach in unbind.
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementPrivacyFragment target = this.target;
    // The target doubles as the bound flag. A second unbind finds it null and throws instead of
    // calling setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserAgreement = null;
    target.tvPrivacy = null;
    target.tvDisAgreement = null;
    target.tvAgreement = null;
    target.mCbCheck = null;

    // Each anonymous listener holds the fragment, so it is detached before the view reference is
    // dropped.
    view2131297621.setOnClickListener(null);
    view2131297621 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
