/*
 * Connects LoginActivity's annotated fields to views found under a root view and sends clicks on
 * four of them to onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type, and stores it on the target. It also keeps each clickable view so that unbind
 * can detach its listener. unbind runs at most once: it clears the target's fields, then removes
 * and drops the listeners.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * These are kept so unbind can remove the click listeners. tvTitle has no listener, so it is not
   * kept.
   */
  public View wxLoginView;
  public View ivBackView;
  public View tvUserPrivacyView;
  public View tvSecurityPrivacyView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_wx_login, "field 'rlWxLogin' and method 'onViewClicked'");
    target.rlWxLogin = Utils.castView(view, R.id.rl_wx_login, "field 'rlWxLogin'", RelativeLayout.class);
    wxLoginView = view;
    // A DebouncingOnClickListener drops clicks that follow another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only as a field, with no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "field 'tvUserPrivacy' and method 'onViewClicked'");
    target.tvUserPrivacy = Utils.castView(view, R.id.tv_user_privacy, "field 'tvUserPrivacy'", TextView.class);
    tvUserPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security_privacy, "field 'tvSecurityPrivacy' and method 'onViewClicked'");
    target.tvSecurityPrivacy = Utils.castView(view, R.id.tv_security_privacy, "field 'tvSecurityPrivacy'", TextView.class);
    tvSecurityPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

  }

  @CallSuper
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWxLogin = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvUserPrivacy = null;
    target.tvSecurityPrivacy = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUserPrivacyView.setOnClickListener(null);
    tvUserPrivacyView = null;
    tvSecurityPrivacyView.setOnClickListener(null);
    tvSecurityPrivacyView = null;
  }
}
