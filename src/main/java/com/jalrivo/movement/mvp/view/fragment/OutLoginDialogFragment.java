/*
 * Asks the user to confirm logging out, reusing the other-device dialog layout with its title,
 * body and confirm texts overwritten. Cancel only closes the dialog. Confirm creates a
 * LoginPresenter bound to the hosting activity, calls its logout, then closes the dialog.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrivo.movement.R;
import com.jalrivo.movement.mvp.presenter.LoginPresenter;

/**
 * 退出登录: asks before logging out. Confirming logs out through LoginPresenter, whose
 * LogoutEvent closes the settings page.
 */
public class OutLoginDialogFragment extends DialogFragment {

    public static OutLoginDialogFragment newInstance() {
        return new OutLoginDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_other_device_dialog_fragment, container, false);
        ((TextView) root.findViewById(R.id.tv_title)).setText("退出登录");
        ((TextView) root.findViewById(R.id.tv_content)).setText("确定要退出当前账号吗？");
        ((TextView) root.findViewById(R.id.tv_positive)).setText("退出");
        // dismissAllowingStateLoss avoids the exception that dismiss raises once the host's state
        // has been saved.
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        root.findViewById(R.id.tv_positive).setOnClickListener(v -> {
            // A fresh presenter is made for each confirm, and logout is called before the dialog
            // closes while getActivity() is still attached.
            new LoginPresenter(getActivity()).logout();
            dismissAllowingStateLoss();
        });
        return root;
    }
}
