/*
 * Shows a full-screen, non-cancelable dialog with the current cash amount from RedBagStore, and
 * saves that amount as progress under the key "progressRedEnvelope" once the views are ready. The
 * close button and the receive button take the same path: dismiss, reset the cash progress in
 * RedBagStore, then post a CashReceiveEvent on the app event bus. open attaches a fresh instance
 * with empty arguments under the tag "CashProgressBar".
 */
package com.jalrivo.movement.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrivo.movement.CashReceiveEvent;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RedBagStore;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 现金进度条（Cash Progress Bar）——progressRedEnvelope
 */
public class CashProgressBarDialog extends BaseMvpDialogFragment {
    @BindView(R.id.mCloseDialog)
    public ImageView mCloseDialog;
    @BindView(R.id.mReceiveCash)
    public TextView mReceiveCash;
    @BindView(R.id.mCashAmount)
    public TextView mCashAmount;

    public static void open(FragmentActivity activity) {
        Bundle args = new Bundle();
        CashProgressBarDialog fragment = new CashProgressBarDialog();
        fragment.setArguments(args);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragment.show(fragmentManager, "CashProgressBar");
        VdsAgent.showDialogFragment(fragment, fragmentManager, "CashProgressBar");
    }

    @Override
    public void onViewsReady() {
        // The displayed text and the saved progress are the same string, taken from the amount's
        // toString.
        String amount = RedBagStore.getInstance().getCashAmount().toString();
        mCashAmount.setText(amount);
        RedBagStore.getInstance().saveProgress("progressRedEnvelope", amount);
    }

    @Override
    public void initViews(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        // Unlike the other dialogs here, the height is MATCH_PARENT too, so the window covers the
        // screen.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;//设置dialog显示的位置
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The listeners are attached here rather than in onViewsReady, and initListeners handles
        // clicks on both views.
        mCloseDialog.setOnClickListener(this::initListeners);
        mReceiveCash.setOnClickListener(this::initListeners);
    }

    @Override
    public void initListeners(View view) {
        VdsAgent.lambdaOnClick(view);
        if (view == mCloseDialog || view == mReceiveCash) {
            getDialog().dismiss();
            // The progress is reset before the event is posted, so subscribers that read
            // RedBagStore see the cleared state.
            RedBagStore.getInstance().resetCashProgress();
            EventBus2.getInstance().post(new CashReceiveEvent());
        }
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return 2131492992;
    }
}
