/*
 * A full-screen dialog asking the user to bind a phone number. Cancel only dismisses it. The
 * positive button hands a new GetMoneyFragment and a new BindPhoneFragment to the host's
 * switchFragment, logs a "userBind" event and dismisses. The host activity must be a
 * BaseMvpActivity or the cast throws. Both buttons also report their click to VdsAgent.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.R;
import com.jalrivo.movement.StatisticsTracker;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class BindPhoneDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone_dialog;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initViews(View rootView) {

        // Touches outside the dialog do not close it, so only its buttons (or other dialog
        // cancellation) end it.
        getDialog().setCanceledOnTouchOutside(false);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismissAllowingStateLoss();
            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //绑定手机号
                ((BaseMvpActivity) getActivity()).switchFragment(GetMoneyFragment.newInstance(), BindPhoneFragment.newInstance());
                StatisticsTracker.trackAdEvent("userBind");
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the DialogFragment builds its dialog, for the
        // full-screen theme to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogFullscreen);
    }

    @Override
    public void onViewsReady() {

    }
}
