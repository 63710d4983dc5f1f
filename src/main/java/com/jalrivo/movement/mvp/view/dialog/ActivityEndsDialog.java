/*
 * Shows a centered, full-width dialog whose close and open-new views act the same way: either one
 * posts an ActivityEndEvent on the app event bus and dismisses the dialog. open is the entry
 * point; it attaches a fresh instance with empty arguments under the tag "ActivityEnds" and
 * reports the show to VdsAgent. initViews styles the dialog window, and onViewsReady wires both
 * views to initListeners, which does the work.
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

import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.R;
import com.jalrivo.movement.bean.event.ActivityEndEvent;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class ActivityEndsDialog extends BaseMvpDialogFragment {
    @BindView(R.id.mCloseDialog)
    public ImageView mCloseDialog;
    @BindView(R.id.mOpenNewRedEnvelope)
    public TextView mOpenNewRedEnvelope;

    public static void open(FragmentActivity activity) {
        Bundle args = new Bundle();
        ActivityEndsDialog fragment = new ActivityEndsDialog();
        fragment.setArguments(args);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragment.show(fragmentManager, "ActivityEnds");
        VdsAgent.showDialogFragment(fragment, fragmentManager, "ActivityEnds");
    }

    @Override
    public void onViewsReady() {
        // initListeners serves as the click handler through a method reference, and it decides by
        // comparing the clicked view with both fields.
        mCloseDialog.setOnClickListener(this::initListeners);
        mOpenNewRedEnvelope.setOnClickListener(this::initListeners);
    }

    @Override
    public void initViews(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent background plus zero decor padding lets the layout itself span the
        // window's full width.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;//设置dialog显示的位置
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
    }

    @Override
    public void initListeners(View view) {
        VdsAgent.lambdaOnClick(view);
        if (view == mCloseDialog || view == mOpenNewRedEnvelope) {
            // Other code learns that the activity ended only through this event; the dialog
            // returns no result of its own.
            EventBus2.getInstance().post(new ActivityEndEvent());
            getDialog().dismiss();
        }
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return 2131492988;
    }
}
