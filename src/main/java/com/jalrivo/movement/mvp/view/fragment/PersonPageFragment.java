/*
 * Shows the user's profile from UserManager and handles two edits. Renaming goes through a dialog:
 * the presenter's success callback, finish, closes the dialog and redraws from UserManager, and
 * showError only toasts. Binding a phone opens BindPhoneFragment while no phone is bound; an
 * UpdateBindPhoneEvent then writes the new number into the phone row. The name dialog and its
 * EditText are shared between showNameDialog and finish through fields.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.Finishable;
import com.jalrivo.movement.PersonPageView;
import com.jalrivo.movement.R;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.event.UpdateBindPhoneEvent;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.presenter.PersonPagePresenter;
import com.jalrivo.movement.mvp.presenter.UpdatePersonNamePresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息: the user's name, id, WeChat and phone. The name row renames the user through
 * UpdatePersonNamePresenter; the phone row opens BindPhoneFragment while no phone is bound.
 */
public class PersonPageFragment extends BaseMvpFragment implements PersonPageView, Finishable {

    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.rl_update_version)
    public RelativeLayout rlUpdateVersion;
    @BindView(R.id.iv_next_1)
    public ImageView ivNext1;
    @BindView(R.id.rl_user_name)
    public RelativeLayout rlUserName;
    @BindView(R.id.ll_content_1)
    public LinearLayout llContent1;
    @BindView(R.id.tv_user_id)
    public TextView tvUserId;
    @BindView(R.id.tv_value_user_id)
    public TextView tvValueUserId;
    @BindView(R.id.rl_user_id)
    public RelativeLayout rlUserId;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.rl_phone_number)
    public RelativeLayout rlPhoneNumber;
    @BindView(R.id.tv_value_wecaht_num)
    public TextView tvValueWecahtNum;
    @BindView(R.id.rl_wechat_number)
    public RelativeLayout rlWechatNumber;
    @BindView(R.id.ll_content_2)
    public LinearLayout llContent2;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_comment_bar)
    public RelativeLayout rlCommentBar;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;

    /**
     * Kept in a field because the name dialog's confirm button calls it. The same instance is also
     * in the presenter list.
     */
    public UpdatePersonNamePresenter updateNamePresenter;
    /**
     * Held so finish can close the dialog once the rename succeeds. Each showNameDialog replaces
     * it with a new dialog.
     */
    public AlertDialog nameDialog;
    public EditText etName;

    public static PersonPageFragment newInstance() {
        return new PersonPageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_page;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // Two presenters are added to the base class's list, and only the rename presenter is also
        // held in a field.
        updateNamePresenter = new UpdatePersonNamePresenter(getActivity());
        presenters.add(new PersonPagePresenter(getActivity()));
        presenters.add(updateNamePresenter);
    }

    @Override
    public void initViews(View view) {
        tvTitle.setText("个人信息");
        // Fills the rows from UserManager's cached user as soon as the views exist; no request is
        // made here.
        showUserInfo();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners(View view) {
        ivBack.setOnClickListener(v -> handleBack());
        rlUserName.setOnClickListener(v -> showNameDialog());
        rlPhoneNumber.setOnClickListener(v -> {
            // Once a phone is bound, tapping the row does nothing, so the number can't be changed
            // from this page.
            if (!UserManager.getInstance().isPhoneBound()) {
                ((BaseMvpActivity) getActivity()).startFragment(this, BindPhoneFragment.newInstance());
            }
        });
    }

    /**
     * Rebuilds all four rows from UserManager.getUserInfo(). A null user info would throw here,
     * since nothing checks it.
     */
    public void showUserInfo() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        tvUserName.setText(userInfo.getName());
        tvValueUserId.setText(userInfo.getInvatitionCode());
        // For WeChat only the bound state is shown: a non-empty openid gives 已绑定 and an empty or
        // null one gives 未绑定, never the openid itself.
        tvValueWecahtNum.setText(TextUtils.isEmpty(userInfo.getWeixinOpenid()) ? "未绑定" : "已绑定");
        // The phone row shows the number itself, or 未绑定 when the number is empty or null.
        tvPhone.setText(TextUtils.isEmpty(userInfo.getPhone()) ? "未绑定" : userInfo.getPhone());
    }

    public void showNameDialog() {
        // Each call builds a new EditText and dialog, prefilled with the name now on screen rather
        // than the stored one.
        etName = new EditText(getActivity());
        etName.setText(tvUserName.getText());
        nameDialog = new AlertDialog.Builder(getActivity())
                .setTitle("修改昵称")
                .setView(etName)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
        // Set after show so an empty name keeps the dialog open.
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The input is trimmed first, so "  " counts as empty: it gets a toast and the dialog
            // stays open. "  Amy " is sent as "Amy".
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("昵称不能为空");
                return;
            }
            // The dialog is not dismissed here. It stays open until the presenter reports success
            // through finish, or stays up after an error so the user can retry.
            updateNamePresenter.updateName(name);
        });
    }

    /**
     * The rename went through: the dialog closes and the stored name is shown.
     */
    @Override
    public void finish() {
        // finish may come before any dialog was shown; then only the rows are redrawn.
        if (nameDialog != null) {
            nameDialog.dismiss();
        }
        // Skips the redraw when the fragment's views have been released, so a late success does
        // not touch cleared views.
        if (tvUserName != null) {
            showUserInfo();
        }
    }

    @Override
    public void showError() {
        // Only a toast; the name dialog, if open, stays up with the typed text.
        showToast("修改失败，请重试");
    }

    /**
     * Delivered on the main thread by EventBus, once this object is registered, and only then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhone(UpdateBindPhoneEvent event) {
        // The event may arrive after the view is gone, so a null row is skipped. The number is
        // shown as given, not re-read from UserManager.
        if (tvPhone != null) {
            tvPhone.setText(event.getNewNum());
        }
    }
}
