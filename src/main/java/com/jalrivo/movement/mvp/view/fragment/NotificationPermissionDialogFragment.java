/*
 * Shows a prompt about notification permission. Either button sets AppCache's
 * show-notification-dialog flag to true and closes the dialog. The positive button first opens the
 * system notification settings through NotificationSettingsHelper. The fields and the click
 * handler are wired by NotificationPermissionDialogFragment_ViewBinding.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.NotificationSettingsHelper;
import com.jalrivo.movement.R;
import com.evvemex.base.framework.BaseDialogFragment;

public class NotificationPermissionDialogFragment extends BaseDialogFragment {


    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;


    public static NotificationPermissionDialogFragment newInstance() {
        return new NotificationPermissionDialogFragment();
    }

    @Override
    public void initListeners(View view) {

    }


    /**
     * Both branches set the flag before dismissing, so it is recorded whichever button is pressed.
     * Any other view id falls through and does nothing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                AppCache.setShowNotificationDialog(true);
                // dismissAllowingStateLoss still closes the dialog when the host has already saved
                // its instance state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_positive:
                NotificationSettingsHelper.openNotificationSettings(getActivity());
                AppCache.setShowNotificationDialog(true);
                dismissAllowingStateLoss();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_notification_dialog_fragment;
    }

    @Override
    public void initViews(View view) {

    }


    @Override
    public void onViewsReady() {

    }
}
