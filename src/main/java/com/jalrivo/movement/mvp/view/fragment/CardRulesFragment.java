/*
 * Cancelable dialog showing card rules, with a layout from getLayoutId and one close button. The
 * base dialog class drives the lifecycle hooks; only initViews does work here, and the two later
 * hooks are empty.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jalrivo.movement.R;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CardRulesFragment extends BaseDialogFragment {

    public static void show(FragmentManager manager) {
        DialogFragment fragment = new CardRulesFragment();
        fragment.setCancelable(true);
        // The tag "rules" identifies the fragment in the manager; the next line reports the same
        // show to the analytics agent with that tag.
        fragment.show(manager, "rules");
        VdsAgent.showDialogFragment(fragment, manager, "rules");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_card_rules;
    }

    @Override
    public void initViews(View root) {
        // The close button is looked up by id, so the layout must contain bt_close or this call
        // throws.
        root.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onViewsReady() {
    }

    @Override
    public void initListeners(View root) {
    }
}
