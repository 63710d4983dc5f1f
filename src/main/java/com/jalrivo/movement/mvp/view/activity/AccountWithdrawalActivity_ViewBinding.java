/*
 * Connects AccountWithdrawalActivity to its layout. The constructor puts the recycler view into
 * the activity's field and gives four clickable views debounced listeners that all forward to
 * onViewClicked. Each clickable view is also kept in a field so unbind can detach its listener.
 * unbind reverses the constructor's work and may run only once per binding.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class AccountWithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks this binding as already cleared.
     */
    public AccountWithdrawalActivity target;

    public View viewBack;

    public View viewSetting;

    public View viewExplain;

    public View viewWithdrawal;

    @UiThread
    public AccountWithdrawalActivity_ViewBinding(final AccountWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type makes this lookup throw; the quoted field name
        // appears in that error message.
        target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.rcWithdrawal, "field 'rcWithdrawal'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // The debouncing listener filters out rapid repeated taps before the click is forwarded
        // with the tapped view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onViewClicked'");
        viewExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWithdrawal, "method 'onViewClicked'");
        viewWithdrawal = view;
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
        AccountWithdrawalActivity target = this.target;
        // A second call to unbind fails here, because the first call has already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails the check above even if a later step throws.
        this.target = null;

        target.rcWithdrawal = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the view field is cleared.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewExplain.setOnClickListener(null);
        viewExplain = null;
        viewWithdrawal.setOnClickListener(null);
        viewWithdrawal = null;
    }
}
