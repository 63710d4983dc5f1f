/*
 * Shows a rules dialog that can only be closed with its button. showRules creates the dialog,
 * makes it non-cancelable and shows it under the tag "rules". It also reports that show to the
 * GrowingIO agent. initViews wires the button to dismiss the dialog; the remaining hooks do
 * nothing.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jalrivo.movement.R;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class QuestionTaskRulesFragment extends BaseDialogFragment {

    public static void showRules(FragmentManager fm) {
        DialogFragment fragment = new QuestionTaskRulesFragment();
        // Non-cancelable means back presses and touches outside do not close it, leaving the
        // button as the only way out.
        fragment.setCancelable(false);
        fragment.show(fm, "rules");
        VdsAgent.showDialogFragment(fragment, fm, "rules");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_task_rules;
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.btn_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to the analytics agent before the dialog is dismissed.
                VdsAgent.onClick(this, v);

                // dismissAllowingStateLoss does not throw if the host's state is already saved;
                // the trade-off is that the dismissal may not be restored.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onViewsReady() {

    }

    @Override
    public void initListeners(View view) {
    }

}
