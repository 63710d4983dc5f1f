/*
 * Shows the first-start consent dialog and answers it over EventBus2 with a UserAgreeEvent: true
 * once consent has been stored, false on refusal. The two link texts open the agreement and
 * privacy activities and leave the dialog open. Agree only proceeds with the check box ticked;
 * otherwise a toast asks for it and the dialog stays. Every click reaches onViewClicked through
 * ButterKnife bindings.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.R;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.UserAgreeEvent;
import com.jalrivo.movement.mvp.view.activity.SecurityPrivacyActivity;
import com.jalrivo.movement.mvp.view.activity.UserPrivacyActivity;
import com.evvemex.base.framework.BaseDialogFragment;

/**
 * The consent dialog of the first start. The two links open the agreement and privacy pages;
 * agree (once the box is checked) stores the consent and disagree refuses, each answer posted as
 * a UserAgreeEvent for the splash to act on.
 */
public class UserAgreementPrivacyFragment extends BaseDialogFragment {

    @BindView(R.id.tv_user_agreement)
    public TextView tvUserAgreement;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    @BindView(R.id.tv_disAgree)
    public TextView tvDisAgreement;
    @BindView(R.id.tv_agree)
    public TextView tvAgreement;
    @BindView(R.id.cb_check)
    public CheckBox mCbCheck;

    /**
     * Stores firstLaunch under the "firstLaunch" key in the arguments bundle.
     */
    public static UserAgreementPrivacyFragment newInstance(boolean firstLaunch) {
        UserAgreementPrivacyFragment fragment = new UserAgreementPrivacyFragment();
        Bundle args = new Bundle();
        args.putBoolean("firstLaunch", firstLaunch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_agreement_privacy;
    }

    @Override
    public void initViews(View view) {
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public void onViewsReady() {
    }

    /**
     * ButterKnife routes the four ids here, and the switch below picks the action by view id.
     */
    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy, R.id.tv_disAgree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.tv_privacy:
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.tv_disAgree:
                // Nothing is stored, so the dialog comes back on the next start.
                dismissAllowingStateLoss();
                EventBus2.getDefault().post(new UserAgreeEvent(false));
                break;
            case R.id.tv_agree:
                if (!mCbCheck.isChecked()) {
                    ToastUtil.show("Please read and check the agreement first");
                    // Returning here keeps the dialog on screen and posts no event.
                    return;
                }
                // Consent is stored before the dialog closes and the event goes out, so it is
                // already saved when subscribers act on it.
                AppCache.markPrivacyPassed();
                dismissAllowingStateLoss();
                EventBus2.getDefault().post(new UserAgreeEvent(true));
                break;
        }
    }
}
