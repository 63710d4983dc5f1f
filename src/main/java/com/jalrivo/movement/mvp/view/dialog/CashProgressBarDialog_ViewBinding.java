/*
 * Binds the close button, the receive button and the amount text of CashProgressBarDialog, and
 * clears them on unbind. Each lookup throws if its id is absent or the view has another class, and
 * the quoted field name appears in that error. unbind throws IllegalStateException on a second
 * call, because the first call nulls target.
 */
package com.jalrivo.movement.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class CashProgressBarDialog_ViewBinding implements Unbinder {
    public CashProgressBarDialog target;

    @UiThread
    public CashProgressBarDialog_ViewBinding(CashProgressBarDialog target, View source) {
        this.target = target;

        target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.mCloseDialog, "field 'mCloseDialog'", ImageView.class);
        target.mReceiveCash = Utils.findRequiredViewAsType(source, R.id.mReceiveCash, "field 'mReceiveCash'", TextView.class);
        target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.mCashAmount, "field 'mCashAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashProgressBarDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseDialog = null;
        target.mReceiveCash = null;
        target.mCashAmount = null;
    }
}
