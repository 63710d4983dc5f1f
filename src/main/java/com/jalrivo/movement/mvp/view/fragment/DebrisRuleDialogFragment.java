/*
 * Shows a full-screen rule dialog whose two text lines are filled with an end date supplied at
 * creation. newInstance stores the date in the arguments bundle, initViews reads it back into two
 * formatted strings, and the single button closes the dialog. The presenter and view-ready hooks
 * are empty, so the dialog does no loading of its own and only shows what it was given.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrivo.movement.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class DebrisRuleDialogFragment extends BaseMvpDialogFragment {

    public static DebrisRuleDialogFragment newInstance(String endDate) {
        DebrisRuleDialogFragment fragment = new DebrisRuleDialogFragment();
        Bundle args = new Bundle();
        // initViews reads the same key, so the two strings must stay identical.
        args.putString("debris_end_date", endDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View parentView) {
        TextView tvState1 = parentView.findViewById(R.id.tv_rule_state_1);
        TextView tvState2 = parentView.findViewById(R.id.tv_rule_state_2);
        Bundle bundle = getArguments();
        // With no arguments, both text views keep the text the layout gives them. With arguments
        // but no stored date, the fixed fallback string fills both lines.
        if (bundle != null) {
            String endtime = bundle.getString("debris_end_date", "2022-01-01");
            // The end date fills the format argument of each rule string resource.
            tvState1.setText(getString(R.string.debris_collection_rule_1, endtime));
            tvState2.setText(getString(R.string.debris_collection_rule_2, endtime));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_debris_rule;
    }

    @Override
    public void initListeners(View parentView) {
        parentView.findViewById(R.id.tv_goto_finish_task).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before handling it.
                VdsAgent.onClick(this, v);
                // Allowing state loss avoids the exception a plain dismiss throws once the host's
                // state has been saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void createPresenters(List<BasePresenter> presenterList) {

    }

    @Override
    public void onViewsReady() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume. It stretches the dialog window to fill the screen in both
        // directions, centred.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        // Touches outside the dialog do not close it, but the back key still does because the
        // dialog stays cancelable.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
