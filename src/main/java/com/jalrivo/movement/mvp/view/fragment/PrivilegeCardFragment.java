/*
 * A dialog that shows the chance a privileged draw wins a piece and lets the user use the card.
 * newInstance stores the percentage in the arguments, and initViews reads it from there.
 * setListener supplies the draw to run. Both buttons close the dialog, and only the use button
 * runs the listener first.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalrivo.movement.R;

import java.util.List;

/**
 * The day's privilege card: it shows the chance a privileged draw wins a piece, and using it runs
 * the listener's draw.
 */
public class PrivilegeCardFragment extends BaseMvpDialogFragment {

    @BindView(R.id.tv_probability)
    public TextView mTvProbability;

    /**
     * Held only in this field, not in the arguments, so it must be set again after the dialog is
     * recreated. If it is null, using the card just closes the dialog.
     */
    public Runnable listener;

    public static PrivilegeCardFragment newInstance(int probability) {
        PrivilegeCardFragment fragment = new PrivilegeCardFragment();
        Bundle args = new Bundle();
        args.putInt("probability", probability);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privilege_card;
    }

    @Override
    public void initViews(View view) {
        // The stored int is shown with a percent sign: 35 becomes "35%". A missing key reads as 0
        // and shows "0%".
        mTvProbability.setText(getArguments().getInt("probability") + "%");
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public void onViewsReady() {
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
    }

    @OnClick({R.id.ivClose, R.id.ivHasCard})
    public void onClick(View view) {
        // The listener runs before the dismiss, while the dialog is still attached.
        if (view.getId() == R.id.ivHasCard && listener != null) {
            listener.run();
        }
        dismissAllowingStateLoss();
    }
}
