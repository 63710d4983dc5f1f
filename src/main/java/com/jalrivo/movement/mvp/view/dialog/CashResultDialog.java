/*
 * Shows a dialog with the fixed cash one red envelope gives and the cash total held in
 * RedBagStore, both read when its views are set up; the OK button closes it.
 */
package com.jalrivo.movement.mvp.view.dialog;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.jalrivo.movement.R;
import com.jalrivo.movement.RedBagStore;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * The cash of a cash red envelope just opened, and the cash collected so far.
 */
public class CashResultDialog extends BaseMvpDialogFragment {

    public static void show(Activity activity) {
        // Only a FragmentActivity has the support fragment manager the dialog needs; any other
        // activity gets no dialog and no error.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        CashResultDialog fragment = new CashResultDialog();
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        fragment.show(fragmentManager, "CashResult");
        // Reports the same show, under the same "CashResult" tag, to the GrowingIO agent.
        VdsAgent.showDialogFragment(fragment, fragmentManager, "CashResult");
    }

    /**
     * The first text is the per-envelope constant, not an amount passed in, and the total is read
     * once here, so a later change in the store does not show while the dialog is open.
     */
    @Override
    public void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_cash_result)).setText("+" + RedBagStore.CASH_PER_ENVELOPE + "元");
        ((TextView) view.findViewById(R.id.tv_cash_total)).setText(RedBagStore.getInstance().getCashAmount() + "元");
    }

    @Override
    public void initListeners(View view) {
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws once
        // the activity's state is saved.
        view.findViewById(R.id.tv_cash_ok).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void onViewsReady() {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_result;
    }
}
