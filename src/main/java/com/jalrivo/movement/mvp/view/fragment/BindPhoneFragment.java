/*
 * Screen that binds a phone number to the signed-in user by entering the number, requesting a
 * verification code and submitting it through BindPhonePresenter. Two text watchers copy each
 * field into the phone and code strings and turn the bind button on only when both are non-empty.
 * Sending a code and binding go to the presenter; the presenter side reaches back through the
 * BindPhoneView callbacks startCountDown and finish. startCountDown locks the send button for
 * sixty seconds. finish saves the phone locally, announces it on the event bus and closes the
 * screen. The timer is cancelled both in finish and when the view is destroyed.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.BindPhoneView;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.PhoneValidator;
import com.jalrivo.movement.R;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.event.UpdateBindPhoneEvent;
import com.jalrivo.movement.bean.request.BoundPhoneRequest;
import com.jalrivo.movement.bean.request.SendMessageRequest;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.presenter.BindPhonePresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 绑定手机界面
 */

public class BindPhoneFragment extends BaseMvpFragment implements BindPhoneView {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.bottom_name_line)
    public View bottomNameLine;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.bottom_code_line)
    public View bottomCodeLine;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.rl_send_code)
    public RelativeLayout rlSendCode;
    @BindView(R.id.tv_bind)
    public TextView tvBind;
    /**
     * Created in createPresenters and registered with the base class list; every click path that
     * talks to the server goes through it.
     */
    public BindPhonePresenter presenter;
    /**
     * Only set once startCountDown runs, so both cancel sites check for null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Mirrors etCode's text and is updated on each keystroke; the bind click reads this string
     * rather than the EditText.
     */
    public String code = "";
    /**
     * These two flags cache whether each field is empty, so either watcher can recompute the
     * button state without reading the other field.
     */
    public boolean codeNotEmpty;
    public boolean phoneNotEmpty;
    /**
     * Mirrors etPhone's text; used for validation, the send request and, later, what finish
     * stores.
     */
    public String phone = "";

    public static BindPhoneFragment newInstance() {
        Bundle args = new Bundle();
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // getActivity() is passed in here, so this requires the fragment to be attached when the
        // base class builds presenters.
        presenter = new BindPhonePresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initViews(View root) {
        tvTitle.setText("绑定手机");
        // The button starts enabled and keeps that state until the first edit in either field runs
        // updateBindButton.
        tvBind.setEnabled(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners(View root) {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged receives the whole new text, so copying s captures the full
                // current value rather than a delta.
                code = s.toString();
                if (TextUtils.isEmpty(s)) {
                    codeNotEmpty = false;
                } else {
                    codeNotEmpty = true;
                }
                updateBindButton(codeNotEmpty, phoneNotEmpty);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();
                if (TextUtils.isEmpty(s)) {
                    phoneNotEmpty = false;
                } else {
                    phoneNotEmpty = true;
                }
                // A line break in the phone text is stripped, and focus moves to the code field
                // with the cursor at its end. Every phone edit refreshes the button.
                if (phone.indexOf("\r") >= 0 || phone.indexOf("\n") >= 0) {
                    // setText re-enters this watcher with the stripped text, which resets phone
                    // and phoneNotEmpty before the outer call reaches updateBindButton below.
                    etPhone.setText(phone.replace("\r", "").replace("\n", ""));
                    etCode.requestFocus();
                    etCode.setSelection(etCode.getText().length());
                }
                updateBindButton(codeNotEmpty, phoneNotEmpty);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Both fields must be non-empty for the enabled red style; anything else greys the button and
     * disables it, so tv_bind clicks only arrive with both filled.
     */
    public void updateBindButton(boolean codeNotEmpty, boolean phoneNotEmpty) {
        if (codeNotEmpty && phoneNotEmpty) {
            tvBind.setTextColor(getResources().getColor(R.color.white_color));
            tvBind.setBackground(getResources().getDrawable(R.drawable.bg_red_bottom_button));
            tvBind.setEnabled(true);
        } else {
            tvBind.setTextColor(getResources().getColor(R.color.red_888));
            tvBind.setBackground(getResources().getDrawable(R.drawable.bg_bind_bottom_button_disable));
            tvBind.setEnabled(false);
        }
    }


    @Override
    public void startCountDown() {
        // Runs 60000 ms and ticks about every 1000 ms, showing whole seconds left: for example
        // 59500 ms left becomes "59" through integer division.
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The timer can outlive the views; after unbind sets tvSend to null, a tick must
                // not touch it.
                if (tvSend == null) {
                    return;
                }
                tvSend.setEnabled(false);
                tvSend.setText(String.valueOf(millisUntilFinished / 1000));
                tvSend.setBackground(getResources().getDrawable(R.drawable.bg_verify_code_disable));
                tvSend.setTextColor(getResources().getColor(R.color.red_888));
            }

            public void onFinish() {

                if (tvSend == null) {
                    return;
                }
                tvSend.setEnabled(true);
                // On expiry the button is enabled again with retry text and the active red style,
                // undoing what each tick set.
                tvSend.setText("重新获取");
                tvSend.setTextColor(getResources().getColor(R.color.white_color));
                tvSend.setBackground(getResources().getDrawable(R.drawable.bg_red_verify_code));
            }
        }.start();
    }

    @Override
    public void finish() {
        // Saves whatever phone holds when this runs, not the value from when the request was sent.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        userInfo.setPhone(phone);
        UserManager.getInstance().saveUserInfo(userInfo);
        EventBus2.getInstance().post(new UpdateBindPhoneEvent(phone));
        // Stops pending ticks before leaving the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handleBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks and the finish callback from running against a screen that
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_send, R.id.tv_bind, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.tv_send:
                // Empty input and input rejected by PhoneValidator each stop with a toast before
                // any request is built.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空！");
                    return;
                }
                if (!PhoneValidator.isValidPhone(phone)) {
                    showToast("请输入正确的手机号码！");
                    return;
                }
                SendMessageRequest requestModel = new SendMessageRequest();
                requestModel.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
                requestModel.setPhone(phone);
                requestModel.setAppname(AppInfo2.getAppName());
                presenter.sendVerifyCode(requestModel);
                // Moves the cursor to the end of the code field so the user can type the code as
                // soon as it arrives.
                etCode.requestFocus();
                etCode.setSelection(etCode.getText().length());
                StatisticsTracker.trackAdEvent("phoneBindVerificationCodeBtnClick");
                break;
            case R.id.tv_bind:
                // Guards against an empty field even though the button is normally disabled in
                // that case, such as its enabled initial state.
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
                    return;
                }
                BoundPhoneRequest boundPhoneRequest = new BoundPhoneRequest();
                // The code text is parsed as a decimal int; text that is not one, such as more
                // digits than an int holds, makes parseInt throw.
                boundPhoneRequest.setCode(Integer.parseInt(code));
                boundPhoneRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
                boundPhoneRequest.setAppname(AppInfo2.getAppName());
                presenter.bindPhone(boundPhoneRequest);
                StatisticsTracker.trackAdEvent("phoneBindBtnClick");
                break;
        }
    }
}
