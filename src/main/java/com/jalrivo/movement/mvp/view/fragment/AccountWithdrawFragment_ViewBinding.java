/*
 * Binds AccountWithdrawFragment with ButterKnife: the constructor finds the grid and four
 * clickable views and sends every click to onViewClicked. Each clickable view is stored so that
 * unbind can detach its listener. unbind also nulls the grid field, and calling it a second time
 * throws because target was cleared by the first call.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class AccountWithdrawFragment_ViewBinding implements Unbinder {
  public AccountWithdrawFragment target;

  /**
   * Kept only so that unbind can remove the listener; the other three View fields serve the same
   * purpose.
   */
  public View backView;

  public View withdrawView;

  public View explainView;

  public View recordView;

  @UiThread
  public AccountWithdrawFragment_ViewBinding(final AccountWithdrawFragment target, View source) {
    this.target = target;

    View view;
    target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.rc_withdrawal, "field 'rcWithdrawal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click has been re-enabled on the main thread, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, which tells the views apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_explain, "method 'onViewClicked'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_record, "method 'onViewClicked'");
    recordView = view;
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
    AccountWithdrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWithdrawal = null;

    // Clearing each listener drops the anonymous class's reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    explainView.setOnClickListener(null);
    explainView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
