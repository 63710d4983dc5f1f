/*
 * Shows a blocking dialog with two choices. Cancel dismisses the dialog and posts CloseAppEvent on
 * EventBus2. The positive button opens LoginActivity but leaves the dialog open. The fragment
 * subscribes to EventBus2 from onCreateView until onDestroy. While subscribed, an
 * OtherDeviceLoginDialogDismissEvent on the main thread closes the dialog.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.R;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.bean.event.CloseAppEvent;
import com.jalrivo.movement.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.jalrivo.movement.mvp.view.activity.LoginActivity;
import com.evvemex.base.framework.BaseDialogFragment;

import org.greenrobot.eventbus.ThreadMode;

public class OtherDeviceLoginDialogFragment extends BaseDialogFragment {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;

    public static OtherDeviceLoginDialogFragment newInstance() {
        return new OtherDeviceLoginDialogFragment();
    }

    @Override
    public void initListeners(View view) {

    }


    @OnClick({R.id.tv_cancel, R.id.tv_positive})
    public void onViewClicked(View view) {
        // The positive branch does not dismiss. After it, the dialog closes only through the
        // cancel button or a dismiss event.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                EventBus2.getDefault().post(new CloseAppEvent());
                break;
            case R.id.tv_positive:
                LoginActivity.start(getActivity());
                break;
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        EventBus2 eventBus = EventBus2.getDefault();
        // onCreateView can run again for the same instance when its view is recreated, while
        // unregistration happens only in onDestroy. The isRegistered check stops it from
        // registering a second time.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Taps outside the dialog are ignored, so it can only close through the paths listed
        // above.
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus2 eventBus = EventBus2.getDefault();
        // The guard makes onDestroy harmless when registration never happened, for example if
        // onCreateView did not run.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_other_device_dialog_fragment;
    }

    @Override
    public void onViewsReady() {

    }

    @Override
    public void initViews(View view) {

    }

    /**
     * MAIN delivery means the dismissal runs on the UI thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OtherDeviceLoginDialogDismissEvent event) {
        dismissAllowingStateLoss();
    }

}
