/*
 * Runs the WeChat login screen. A tap on the WeChat row records a wxCall event, starts a 5-second
 * timer that reports wxCallFailed, and sends a SendAuth request through the WeChat SDK. The auth
 * code comes back as a WxAuthCode event on the main thread and is passed to
 * LoginPresenter.loginWithWx, which can report the outcome through setLoginSuccess. onPause and
 * onDestroy both cancel the timer, so leaving the page within 5 seconds suppresses the failure
 * event. Closing the page without a successful login records a loginFailed event.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.R;
import com.jalrivo.movement.StatisticsTracker;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.Logger4;
import com.jalrivo.movement.LoginView;
import com.jalrivo.movement.bean.event.WxAuthCode;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.MainThreadScheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import com.jalrivo.movement.mvp.presenter.LoginPresenter;
import io.reactivex.Observable;
import com.jalrivo.movement.wxapi.WXEntryActivity;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity implements LoginView {

    @BindView(R.id.rl_wx_login)
    public RelativeLayout rlWxLogin;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_user_privacy)
    public TextView tvUserPrivacy;
    @BindView(R.id.tv_security_privacy)
    public TextView tvSecurityPrivacy;

    /**
     * Holds the pending 5-second failure timer. A null or disposed value means no timer is
     * running, which lets the next tap start a new one.
     */
    public Disposable wxCallDisposable;
    public LoginPresenter presenter;

    /**
     * Written only through setLoginSuccess and read in onDestroy to decide whether closing the
     * page counts as a failed login.
     */
    public boolean loginSuccess;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Cancels the pending timer so wxCallFailed is not reported, then clears the field. It does
     * nothing when no timer is pending.
     */
    public final void disposeWxCall() {
        if (wxCallDisposable != null && !wxCallDisposable.isDisposed()) {
            wxCallDisposable.dispose();
            wxCallDisposable = null;
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfo info) {
    }

    @Override
    public void setLoginSuccess(boolean success) {
        this.loginSuccess = success;
    }

    /**
     * Creates the presenter with this activity as its view and adds it to the list supplied by the
     * base class. acceptWxAuthCode and the click handler dereference presenter, so they need this
     * to have run first.
     */
    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        presenter = new LoginPresenter(this);
        presenters.add(presenter);
    }

    /**
     * A null or empty code is ignored, because TextUtils.isEmpty covers both. Only a non-empty
     * code starts a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptWxAuthCode(WxAuthCode wxAuthCode) {
        if (!TextUtils.isEmpty(wxAuthCode.code)) {
            presenter.loginWithWx(wxAuthCode.code);
        }
    }

    @Override
    public void onDestroy() {
        // This is checked before the timer is disposed and before super.onDestroy, so the event is
        // recorded while the activity is still intact.
        if (!loginSuccess) {
            StatisticsTracker.trackAdEvent("loginFailed", new String[]{"loginFailed", "loginPageClose"});
        }
        disposeWxCall();
        super.onDestroy();
    }

    /**
     * Any pause cancels the failure timer, for example when another app comes to the front.
     */
    @Override
    public void onPause() {
        disposeWxCall();
        super.onPause();
    }

    @OnClick({R.id.rl_wx_login, R.id.iv_back, R.id.tv_user_privacy, R.id.tv_security_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx_login:
                // A new timer starts only if none is pending. Repeated taps within 5 seconds
                // therefore log one wxCall and keep one timer, but the auth request below is still
                // sent on every tap.
                if (wxCallDisposable == null || wxCallDisposable.isDisposed()) {
                    StatisticsTracker.trackAdEvent("wxCall");
                    // Reports a failed WeChat call unless the page is paused or closed within 5 seconds
                    wxCallDisposable = Observable.just("")
                            .delay(5000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    StatisticsTracker.trackAdEvent("wxCallFailed");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                }
                // Any error from creating the API or sending the request is only logged. The page
                // stays open, and a timer started above keeps running.
                try {
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WXEntryActivity.APP_ID, false);
                    // When the presenter reports WeChat as unavailable, a toast replaces the
                    // request. The timer still fires wxCallFailed after 5 seconds unless the page
                    // pauses first.
                    if (presenter.isWxAppAvailable(wxApi)) {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        wxApi.sendReq(req);
                    } else {
                        showToast("用户没有安装微信");
                    }
                } catch (Throwable e) {
                    Logger4.log("test", "====> wx login failed: " + e.getMessage());
                }
                break;
            // Closing through the back icon also reaches onDestroy, where a missing success
            // records loginFailed.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_user_privacy:
                UserPrivacyActivity.startActivity(LoginActivity.this);
                break;
            case R.id.tv_security_privacy:
                SecurityPrivacyActivity.startActivity(LoginActivity.this);
                break;
        }
    }

    /**
     * Makes the status bar overlay the top_mask view with dark icons, and adjusts the layout for
     * the soft keyboard. It also sets the page title.
     */
    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_mask)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .transparentNavigationBar()
                .init();
        tvTitle.setText("用户登录");
    }
}
