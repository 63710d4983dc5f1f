/*
 * Drives sign-in for the app. At startup it chooses between device login, login by uuid and
 * skipping the login call, and it also handles WeChat code login and logout. After a successful
 * login it stores the user in the UserManager singleton, fetches the accumulated coin total and
 * queues the current environment on EventQueue. WeChat login also posts login events and, after a
 * short delay on the UI thread, queries two config endpoints; their merged results finish
 * LoginActivity once the config is ready. Every network call is composed with handleResult and the
 * MainScheduler transformer and registered through addDisposable.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.ConfigApi;
import com.jalrivo.movement.UserLevelManager;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.CoinApi;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.ContextHolder;
import com.jalrivo.movement.DeviceIdUtils;
import com.jalrivo.movement.LoginView;
import com.jalrivo.movement.EventQueue;
import com.jalrivo.movement.bean.event.LoginEvent;
import com.jalrivo.movement.bean.event.LogoutEvent;
import com.jalrivo.movement.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.request.LoginDeviceRequest;
import com.jalrivo.movement.bean.request.LoginUserRequest;
import com.jalrivo.movement.bean.request.LogoutRequest;
import com.jalrivo.movement.bean.request.QueryConfigRequest;
import com.jalrivo.movement.bean.request.QueryConfigRequestV2;
import com.jalrivo.movement.bean.request.WxLoginRequest;
import com.jalrivo.movement.bean.response.CoinRecordResponse;
import com.jalrivo.movement.bean.response.ConfigResponse;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.LoginContract;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.mvp.view.activity.LoginActivity;
import com.jalrivo.movement.mvp.view.fragment.IdiomFragment;
import com.jalrivo.movement.AppEnvironment;
import com.jalrivo.movement.LoginApi;
import com.jalrivo.movement.ConfigReadyEvent;
import io.reactivex.Observable;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.money.common.utils.thread.ThreadPool;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class LoginPresenter extends BasePresenter<LoginView> implements LoginContract {

    /**
     * This LoginApi is created per presenter and carries the device, uuid and WeChat logins and
     * the logout.
     */
    public LoginApi loginApi;
    public UserManager userManager;
    /**
     * This is the shared ConfigApi instance. queryConfig sends both config requests through it and
     * feeds each response back to it through applyConfig.
     */
    public ConfigApi configApi;
    /**
     * Used only by fetchCoinRecord, to read the accumulated coin total.
     */
    public CoinApi coinApi;

    /**
     * LoginApi and CoinApi are created fresh for each presenter, while UserManager and ConfigApi
     * are shared singletons.
     */
    public LoginPresenter(Context context) {
        super(context);

        loginApi = new LoginApi();
        userManager = UserManager.getInstance();
        configApi = ConfigApi.getInstance();
        coinApi = new CoinApi();
    }

    /**
     * auto login
     */
    @Override
    public void autoLogin() {
        UserInfo userInfo = userManager.getUserInfo();

        // Without permission no login request is sent. Only the coin record is fetched and the
        // environment queued, for whatever user is cached.
        if (!userManager.hasPermission()) {
            fetchCoinRecord();
            EventQueue.getInstance().enqueue(AppEnvironment.getInstance().getEnvironment());
            return;
        }

        // With no cached user, or no uuid, a fresh device login is started; otherwise the cached
        // uuid is reused.
        if (userInfo == null || userInfo.getUserUuid() == null) {
            loginDevice();
        } else {
            // A cached user with no bound phone skips the login call. It gets the same coin fetch
            // and environment enqueue as the no-permission case.
            if(!userManager.isPhoneBound()){
                // 未绑定手机号
                fetchCoinRecord();
                EventQueue.getInstance().enqueue(AppEnvironment.getInstance().getEnvironment());
                return;
            }

            final String userUuid = userInfo.getUserUuid();
            if (userUuid == null) {
                loginDevice();
            } else {
                loginUser(userUuid);
            }
        }
    }

    /**
     * Fetches the coin record and stores its accumulated gold coin number as the total in
     * UserLevelManager. The uuid is read from UserManager when the call is made, so the user must
     * already be stored, and getUserInfo() must not be null.
     */
    public final void fetchCoinRecord () {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname(AppInfo2.getAppName());

        addDisposable(coinApi.getCoinRecord(request)
                .compose(SchedulerTransformer.<CoinRecordResponse>handleResult())
                .compose(MainScheduler.getInstance().<CoinRecordResponse>transformer())
                .subscribe(new Consumer<CoinRecordResponse>() {
                    @Override
                    public void accept(CoinRecordResponse coinRecordResponse) {
                        // A null record leaves the stored total as it was.
                        if (coinRecordResponse != null) {
                            UserLevelManager.getInstance().setTotalCoins(coinRecordResponse.getAccumulatedGoldcoinNumber());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed with no toast and no tracking, so the previous total
                    // stays in UserLevelManager.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // do nothing
                    }
                }));
    }

    /**
     * logout
     */
    @Override
    public void logout() {
        final LogoutRequest request = new LogoutRequest();
        // The same device code is sent by loginDevice and loginWithWx: the fixed one only where the device has no id.
        request.setDeviceCode(DeviceIdUtils.getDeviceCode(ContextHolder.getContext(), "sdasvdwffsw"));
        // The uuid must be read here, before the cache is cleared below; after setUserInfo(null)
        // there would be no user to read it from.
        request.setUserUuid(userManager.getUserInfo().getUserUuid());

        // Clear cached user info before sending logout request.
        userManager.setUserInfo(null);
        // The coin count is reset and LogoutEvent posted before the request is sent, so the app is
        // logged out locally even if the server call later fails.
        userManager.setCoinNumber(0);

        EventBus2.getDefault().post(new LogoutEvent());

        addDisposable(loginApi.logout(request)
                .compose(SchedulerTransformer.<String>handleResult())
                .compose(MainScheduler.getInstance().<String>transformer())
                .subscribe(new Consumer<String>() {
                    // Nothing is done on success, because the local logout has already happened.
                    @Override
                    public void accept(String throwable) throws Exception {
                        // do nothing
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors that are not ApiExceptions are ignored. API errors show their
                        // display message through ToastUtil and are tracked with apiName logout.
                        if (throwable instanceof ApiException) {

                            ApiException apiException = (ApiException) throwable;

                            ToastUtil.show(apiException.getDisplayMessage());
                            if (ApiException.PARSE_ERROR.equals(apiException.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        new String[]{"apiName", "logout",
                                        "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                // NETWORK_ERROR gets the fixed local-network reason only while
                                // NetworkChangeReceiver.isNetworkAvailable is false. When the
                                // device is connected, it falls through to the generic branch.
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "logout",
                                        "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "logout",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * login device
     */
    @Override
    public void loginDevice() {
        LoginDeviceRequest request = new LoginDeviceRequest();
        request.setDeviceCode(DeviceIdUtils.getDeviceCode(ContextHolder.getContext(), "sdasvdwffsw"));
        request.setAppname(AppInfo2.getAppName());

        addDisposable(loginApi.loginDevice(request)
                .compose(SchedulerTransformer.<UserInfo>handleResult())
                .compose(MainScheduler.getInstance().<UserInfo>transformer())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // User info is stored before fetchCoinRecord, because it
                        // reads the uuid from UserManager.
                        if (userInfo != null) {
                            userManager.setUserInfo(userInfo);
                            reportBindStatus(userInfo);
                            fetchCoinRecord();
                            // The current environment is queued on each successful device login,
                            // as on the other login paths.
                            EventQueue.getInstance().enqueue(AppEnvironment.getInstance().getEnvironment());
                        } else {
                            // A null reply resets the stored user. loginUser instead leaves the
                            // cache untouched.
                            userManager.resetUser();
                        }

                        // The coin count is set on both paths: 0 for a null reply, otherwise the
                        // returned gold coin number, so a reply with 120 coins stores 120.
                        userManager.setCoinNumber(userInfo == null ? 0 : userInfo.getGoldcoinNumber());
                        // The view is notified on every successful emission, including a null
                        // user, so onUserInfoLoaded must accept null.
                        getView().onUserInfoLoaded(userInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors that are not ApiExceptions get no toast and no tracking. Unlike
                        // loginUser, the view is not told about any failure here.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;

                            ToastUtil.show(apiException.getDisplayMessage());

                            if (ApiException.PARSE_ERROR.equals(apiException.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        new String[]{"apiName", "loginDevice",
                                        "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "loginDevice",
                                        "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "loginDevice",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * login user
     *
     * @param userUuid uuid of user
     */
    @Override
    public void loginUser(final String userUuid) {
        LoginUserRequest request = new LoginUserRequest();
        request.setUserUuid(userUuid);

        addDisposable(loginApi.loginUser(request)
                .compose(SchedulerTransformer.<UserInfo>handleResult())
                .compose(MainScheduler.getInstance().<UserInfo>transformer())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // With a null reply the cached user is kept, but the coin count is still
                        // set to 0 below.
                        if (userInfo != null) {
                            userManager.setUserInfo(userInfo);
                            reportBindStatus(userInfo);
                            fetchCoinRecord();
                            EventQueue.getInstance().enqueue(AppEnvironment.getInstance().getEnvironment());
                        }

                        userManager.setCoinNumber(userInfo == null ? 0 : userInfo.getGoldcoinNumber());
                        getView().onUserInfoLoaded(userInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;

                            // Only API errors other than a network error mark the login as failed,
                            // so a network error leaves that mark unset.
                            if (!ApiException.NETWORK_ERROR.equals(apiException.getCode())) {
                                userManager.markLoginFailed();
                            }

                            if (ApiException.PARSE_ERROR.equals(apiException.getCode())) {
                                // Tracked under apiName loginUser, with the same three-way split
                                // of parse, offline-network and other errors.
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        new String[]{"apiName", "loginUser",
                                        "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "loginUser",
                                        "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "loginUser",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }

                        // This runs for every error, API or not, after any tracking.
                        getView().onLoginUserFailed();
                    }
                }));
    }

    @Override
    public boolean isWxAppAvailable(IWXAPI wxApi) {
        // True only when WeChat is installed and its supported API level is at least the SDK's
        // MIN_SDK_INT. wxApi must be non-null.
        return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT;
    }

    /**
     * login with weixin
     *
     * @param code code of weixin
     */
    @Override
    public void loginWithWx(String code) {
        WxLoginRequest request = new WxLoginRequest();
        request.setAppname(AppInfo2.getAppName());
        // The caller's WeChat code is sent together with the app name and the device code.
        request.setCode(code);
        request.setDeviceCode(DeviceIdUtils.getDeviceCode(ContextHolder.getContext(), "sdasvdwffsw"));

        addDisposable(loginApi.loginWx(request)
                .compose(SchedulerTransformer.<UserInfo>handleResult())
                .compose(MainScheduler.getInstance().<UserInfo>transformer())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(final UserInfo userInfo) throws Exception {
                        if (userInfo != null) {
                            // User info is stored before LoginEvent is posted and before
                            // fetchCoinRecord, which reads the uuid from UserManager.
                            userManager.setUserInfo(userInfo);
                            // The coin count comes straight from the login reply, not from the
                            // coin-record fetch.
                            userManager.setCoinNumber(userInfo.getGoldcoinNumber());
                            EventBus2.getDefault().post(new LoginEvent());

                            // The task is posted to the UI thread with a delay argument of 50, so
                            // it runs after the rest of this handler. userInfo is final so the
                            // Runnable can capture it.
                            ThreadPool.runUITask(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus2.getDefault().post(new OtherDeviceLoginDialogDismissEvent());
                                    // The config query uses the uuid of the user just returned.
                                    queryConfig(userInfo.getUserUuid());
                                }
                            }, 50);

                            fetchCoinRecord();
                            EventQueue.getInstance().enqueue(AppEnvironment.getInstance().getEnvironment());

                            // setLoginSuccess is called only when the view is a LoginActivity; any
                            // other view gets no success signal here.
                            if (getView() instanceof LoginActivity) {
                                getView().setLoginSuccess(true);
                            }

                            // On a null reply only the loginFailed event with reason "others" is
                            // sent. There is no toast, no failure mark and no
                            // setLoginSuccess(false).
                            StatisticsTracker.trackEvent("loginSuccess");
                        } else {
                            // 登录失败，未获取到用户信息
                            StatisticsTracker.trackAdEvent("loginFailed", new String[]{"loginFailed", "others"});
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;

                            // Unlike loginDevice, this toast goes through the view instead of
                            // ToastUtil.
                            getView().showToast(apiException.getDisplayMessage());

                            // Every API error, network errors included, marks the login as failed,
                            // unlike in loginUser.
                            userManager.markLoginFailed();

                            if (ApiException.PARSE_ERROR.equals(apiException.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        new String[]{"apiName", "loginWx",
                                        "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "loginWx",
                                        "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "loginWx",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }

                        // This runs for every error type, API or not.
                        if (getView() instanceof LoginActivity) {
                            getView().setLoginSuccess(false);
                        }

                        // The reason is the throwable's toString(), so errors that are not
                        // ApiExceptions are tracked too.
                        StatisticsTracker.trackAdEvent("loginFailed", new String[]{"loginFailed", throwable.toString()});
                    }
                }));
    }

    /**
     * Sends one ifBind value per user and nothing for null. The value is tourist when there is no
     * WeChat openid, user_unBind_wx when there is an openid but no phone, and user_Bind_wx when
     * both are set. The openid is checked first, so a user with a phone but no openid still
     * reports tourist.
     */
    public final void reportBindStatus(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(userInfo.getWeixinOpenid())) {
            // can't get open id, tourist
            // 无法获取openid，游客
            StatisticsTracker.trackEventWithValue("ifBind", "tourist");
        } else if (TextUtils.isEmpty(userInfo.getPhone())) {
            // not bind phone number, registered user
            // 没有绑定手机号码, 注册用户
            StatisticsTracker.trackEventWithValue("ifBind", "user_unBind_wx");
        } else {
            // bind phone number, registered user
            // 绑定手机号码, 注册用户
            StatisticsTracker.trackEventWithValue("ifBind", "user_Bind_wx");
        }
    }

    @Override
    public void queryConfig(final String userUuid) {
        QueryConfigRequest request = new QueryConfigRequest();
        request.setUserUuid(userUuid);
        request.setAppname(AppInfo2.getAppName());

        // handleResult is applied to each endpoint separately before the merge. The v2 request
        // carries only the app name, not the uuid.
        Observable<ConfigResponse> querySingle = configApi.query(request)
                .compose(SchedulerTransformer.<ConfigResponse>handleResult());

        QueryConfigRequestV2 requestV2 = new QueryConfigRequestV2();
        requestV2.setAppname(AppInfo2.getAppName());

        Observable<ConfigResponse> queryV2Single = configApi.queryV2(requestV2)
                .compose(SchedulerTransformer.<ConfigResponse>handleResult());

        // merge passes each response to the consumer as it arrives, in whatever order the two
        // complete. An error from either source ends the merged stream and goes to the error
        // consumer.
        addDisposable(Observable.merge(querySingle, queryV2Single)
                .compose(MainScheduler.getInstance().<ConfigResponse>transformer())
                .subscribe(new Consumer<ConfigResponse>() {
                    @Override
                    public void accept(ConfigResponse configResponse) throws Exception {
                        // applyConfig is called for every response. Setting the ad percent,
                        // finishing LoginActivity and posting ConfigReadyEvent happen only when it
                        // reports the config ready, so they run twice if both responses pass the
                        // check.
                        if (configApi.applyConfig(configResponse).isConfigReady()) {
                            IdiomFragment.setDisplayAdPercent(configResponse.getIdiomDisplayAdPercent());

                            if (getView() instanceof LoginActivity) {
                                ((LoginActivity) getView()).finish();
                            }

                            // ConfigReadyEvent is posted after LoginActivity has been asked to
                            // finish, in the same handler.
                            EventBus2.getDefault().post(new ConfigReadyEvent());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;

                            // Shows the server's display message when it has one; otherwise it
                            // shows a fixed retry-login toast through the view.
                            if(apiException != null && ! TextUtils.isEmpty(apiException.getDisplayMessage())){
                                ToastUtil.show(((ApiException) throwable).getDisplayMessage());
                            } else{
                                getView().showToast("登录失败，请重试");
                            }

                            if (ApiException.PARSE_ERROR.equals(apiException.getCode())) {
                                StatisticsTracker.trackAdEvent("apiAnalysisError",
                                        new String[]{"apiName", "query",
                                        "reason", "json_error"});
                            } else if (ApiException.NETWORK_ERROR.equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "query",
                                        "reason", "本地网络不可用"});
                            } else {
                                StatisticsTracker.trackAdEvent("apiException",
                                        new String[]{"code", apiException.getCode(),
                                        "apiName", "query",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }
}
