/*
 * Runs the launch screen. It waits for the privacy agreement and applies ad-strategy values once
 * per process. When shouldShowSplashAd passes it asks for storage permission, and it then shows
 * the splash ad or opens ExerciseMainActivity. Control enters through onSplashInit and the bus
 * events AdStrategyEvent and UserAgreeEvent. A failed strategy event goes to showPrivacyOrStart
 * and a successful one to handleAdStrategy; both continue through scheduleLaunchDelayed,
 * requestSplashAd and showSplashAd. privacyShown keeps the agreement dialog to a single instance
 * across every path, and retryCount bounds how often the switch config is polled.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.jalrivo.movement.AdListener;
import com.jalrivo.movement.AdLoader;
import com.jalrivo.movement.AdStrategyEvent;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppEnvironment;
import com.jalrivo.movement.AppEventBus;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.BaseView;
import com.jalrivo.movement.DelayedTask;
import io.reactivex.disposables.Disposable;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.HomePressedEvent;
import com.jalrivo.movement.LoginView;
import com.jalrivo.movement.Logger4;
import com.jalrivo.movement.MainPageEvent;
import com.jalrivo.movement.MyApplication;
import com.jalrivo.movement.PageTracker;
import com.jalrivo.movement.PermissionUtils;
import com.jalrivo.movement.RedBagTaskManager;
import com.jalrivo.movement.RomUtils;
import com.jalrivo.movement.StatisticsTracker;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.SwitchConfigParser;
import com.jalrivo.movement.UserAgreeEvent;
import com.jalrivo.movement.WallpaperCache;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.presenter.LoginPresenter;
import com.jalrivo.movement.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.example.exerciseui.ExerciseMainActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.ui.BaseSplashAdActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseSplashAdActivity implements BaseView, LoginView, AdListener {

    /**
     * Released in onDestroy; showSplashAd treats a null loader the same as one that is not ready.
     */
    public AdLoader splashAd;
    public LoginPresenter presenter;

    /**
     * Set by onAdShow; until then onBackPressed ignores the back key.
     */
    public boolean adShown;
    public boolean adReady;
    /**
     * Set by onAdClick and cleared again in onPause.
     */
    public boolean adClicked;
    /**
     * Read in onCreate and reported as the "ifFirst" value of the click and loading events, and
     * passed to the agreement dialog.
     */
    public boolean firstLaunch;
    /**
     * Guards every place that shows UserAgreementPrivacyFragment so the dialog is added at most
     * once per activity instance; handleAdStrategy also reads it as a reason to keep waiting for
     * the user's answer.
     */
    public boolean privacyShown;
    /**
     * True only below Android Q when the config asks for the phone-state permission; it decides
     * whether READ_PHONE_STATE joins the request and whether its display is logged.
     */
    public boolean needPhoneState;
    public boolean firstInFlag;

    /**
     * Millisecond time bases: splashStartTime for the LoadingTime event in requestSplashAd,
     * loadStartTime for stopLoadingTimer, and adRequestTime for the show latency in onAdShow.
     */
    public long splashStartTime;
    public long loadStartTime;
    public long adRequestTime;
    public ObjectAnimator animator;
    public ProgressBar progressBar;

    public SwitchConfigParser.SwitchConfig adConfig;
    public boolean resumeFlag;
    /**
     * Disposed by stopLoadingTimer, which logs the elapsed loading time only while this is still
     * live.
     */
    public Disposable loadingSubscription;

    /**
     * Counts handleAdStrategy calls over the activity's life and limits the delayed config
     * retries.
     */
    public int retryCount;

    /**
     * Set when the runtime permission request goes out and cleared in onPause.
     */
    public boolean permissionRequested;

    /**
     * Handed to splashAd.show. When it runs it stops the base countdown and finishes the splash
     * through onSplashFinish, which opens the main screen.
     */
    public DelayedTask timeoutTask = new DelayedTask(1) {
        @Override
        public void run() {
            stopCountDown();
            onSplashFinish();
        }
    };

    @Override
    public void onAdLoad(String adId) {
    }

    @Override
    public String[] getAdSlots() {
        // Entries are laid out in pairs, a slot key followed by its id.
        return new String[]{
                "tt_splash", "YOUR_TT_SPLASH_ID",
                "gdt_splash", "YOUR_GDT_SPLASH_ID",
                "topon_splash", "1"
        };
    }

    @Override
    public long getMinDisplayTime() {
        return 0L;
    }

    @Override
    public int getSplashLayoutId() {
        return 2131492920;
    }

    @Override
    public void onSplashInit() {
        super.onSplashInit();
        // The check stops a repeated init from registering twice; onDestroy undoes the
        // registration.
        if (!EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().register(this);
        }
        if (!AppCache.isPrivacyAgreed()) {
            if (!privacyShown) {
                privacyShown = true;
                DialogFragment fragment = UserAgreementPrivacyFragment.newInstance(firstLaunch);
                // Not cancelable, so back or an outside touch cannot dismiss it; onUserAgreeEvent
                // is where an agree or decline is acted on.
                fragment.setCancelable(false);
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment.show(fragmentManager, "userAgreementPrivacyFragment");
                VdsAgent.showDialogFragment(fragment, fragmentManager, "userAgreementPrivacyFragment");

            }
            return;
        }
        applyAdConfig(new AdStrategyEvent(false));

        openMainActivity();
    }

    @Override
    public void onSplashFinish() {
        launchMain();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so firstLaunch already holds its value during any setup the
        // base onCreate performs.
        firstLaunch = AppCache.isFirstLaunch();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }

        if (presenter != null) {
            presenter.detachView();
        }
        if (EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().unregister(this);
        }
        // Logs LoadingTime if loading was still running when the screen closes;
        // hideProgress(false) cancels the animator without changing the bar's visibility.
        stopLoadingTimer();
        hideProgress(false);
        super.onDestroy();
    }

    @Override
    public boolean skipSplashAd() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomePressedEvent param) {
        Logger4.log("wsLog", "onHomePressed");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1000 is the request sent by requestSplashAd. The ad is shown whether or not the
        // user granted it; the grant only changes which events are logged.
        switch (requestCode) {
            case 1000:
                showSplashAd(true);
                StatisticsTracker.trackAdEvent("RequestStoragePermissionResult", new String[]{
                        "ifFirst", AppCache.isFirstStorageResult() ? "Firstin" : "UnFirstin",
                        "success", PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, this) ? "true" : "false"
                });
                // grantResults[0] belongs to WRITE_EXTERNAL_STORAGE, which requestSplashAd always
                // puts first; an empty result, as from a cancelled request, counts as No.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    StatisticsTracker.trackAdEvent("RequestStoragePermissionYes");
                } else {
                    StatisticsTracker.trackAdEvent("RequestStoragePermissionNo");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger4.log("wsLog", "onResume");
    }

    public final void scheduleLaunchDelayed() {
        // With no config yet it waits 2500 ms so the config has time to arrive, then hides the
        // progress bar and requests the ad; with a config it requests at once and leaves the bar
        // as it is.
        SwitchConfigParser.SwitchConfig switchConfig = (SwitchConfigParser.SwitchConfig) PageTracker.getInstance()
                .getConfig(139, SwitchConfigParser.class);
        if (switchConfig == null) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    hideProgress(true);
                    requestSplashAd(true);
                }
            }, 2500);
            return;
        }
        requestSplashAd(true);
    }

    public final void launchMain() {
        openMainActivity();
    }

    public final void stopLoadingTimer() {
        // After dispose, isDisposed returns true, so a second call logs nothing. Example:
        // loadStartTime 1000 and now 3500 log timeMill "2500".
        if (loadingSubscription != null && !loadingSubscription.isDisposed()) {
            loadingSubscription.dispose();
            StatisticsTracker.trackAdEvent("LoadingTime", new String[]{
                    "timeMill", String.valueOf(System.currentTimeMillis() - loadStartTime),
                    "ifFirst", String.valueOf(firstLaunch)
            });
        }
    }

    public final boolean shouldShowSplashAd() {
        // A null config turns every switch false, so the result is false. Example: a group-C
        // device on Android 11 with the master and vivo switches on, no wallpaper set and a count
        // of 2 returns true; a count of 3 returns false.
        SwitchConfigParser.SwitchConfig switchConfig = (SwitchConfigParser.SwitchConfig) PageTracker.getInstance()
                .getConfig(139, SwitchConfigParser.class);
        boolean stuSwitch = switchConfig != null && switchConfig.isWallpaper();
        boolean huaweiSwitch = switchConfig != null && switchConfig.isWallpaperHuawei();
        boolean oppoSwitch = switchConfig != null && switchConfig.isWallpaperOppo();
        boolean vivoSwitch = switchConfig != null && switchConfig.isWallpaperVivo();
        boolean miSwitch = switchConfig != null && switchConfig.isWallpaperMi();
        int wallpaperTimes = AppCache.getWallpaperTimes();
        // Group A and the manufacturer match both use the Huawei switch, and groups B and D also
        // need Android Q or later; every other condition must hold as well.
        return !AppEnvironment.isAuditMode() &&
                stuSwitch &&
                ((RomUtils.isRomGroupA() && huaweiSwitch)
                        || (RomUtils.isManufacturerMatch() && huaweiSwitch)
                        || (RomUtils.isRomGroupC() && vivoSwitch)
                        || (RomUtils.isRomGroupB() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && oppoSwitch)
                        || (RomUtils.isRomGroupD() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && miSwitch))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !WallpaperCache.isWallpaperSet(getApplicationContext())
                && wallpaperTimes < 3;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger4.log("wsLog", "onStart");

    }

    @Override
    public void onLoginStart() {

    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {

    }

    @Override
    public void onLoginFailed(String msg) {

    }

    // onStrategyAfterActiveEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrategyAfterActiveEvent(AdStrategyEvent event) {
        // A successful event goes through applyAdConfig and handleAdStrategy; a failed one goes
        // through showPrivacyOrStart.
        stopLoadingTimer();
        if (isDestroyed()) {
            return;
        }
        stopLoadingTimer();
        if (event.success) {
            applyAdConfig(event);
            handleAdStrategy(event);
        } else {
            showPrivacyOrStart(event);
        }

    }

    /**
     * Unlike handleAdStrategy, it ignores the config's privacy-dialog switch: the dialog appears
     * whenever no agreement is stored, and otherwise the launch proceeds.
     */
    public final void showPrivacyOrStart(AdStrategyEvent event) {
        if (!AppCache.isPrivacyAgreed()) {
            if (!privacyShown) {
                privacyShown = true;
                DialogFragment fragment = UserAgreementPrivacyFragment.newInstance(firstLaunch);
                fragment.setCancelable(false);
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment.show(fragmentManager, "userAgreementPrivacyFragment");
                VdsAgent.showDialogFragment(fragment, fragmentManager, "userAgreementPrivacyFragment");
            }
        } else {
            AppCache.markPrivacyPassed();
            applyAdConfig(event);
            scheduleLaunchDelayed();
            initSdk();
        }

    }

    /**
     * Trace when the config never arrives: call 1 sets retryCount to 1 and posts a 1200 ms retry.
     * That retry sees 1 ≤ 2 and calls again (2), posting another. The next retry calls again (3),
     * which takes the else branch with a null adConfig about 2.4 s after the first call. A config
     * that appears during a wait is used directly by the runnable.
     */
    public final void handleAdStrategy(final AdStrategyEvent event) {
        adConfig = (SwitchConfigParser.SwitchConfig) PageTracker.getInstance().getConfig(139, SwitchConfigParser.class);
        retryCount++;
        // 配置为空时最多重试两次
        if (adConfig == null && retryCount <= 2) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    hideProgress(true);
                    adConfig = (SwitchConfigParser.SwitchConfig) PageTracker.getInstance().getConfig(
                            139, SwitchConfigParser.class);
                    if (adConfig == null && retryCount <= 2) {
                        handleAdStrategy(event);
                        return;
                    }
                    // Ads are disabled only when adReady is set and the config is missing or its
                    // check switch is on.
                    boolean skipAdConfig = (adReady && (adConfig == null || adConfig.isCheckSwitchOn()));
                    AppEnvironment.getInstance().setAdEnabled(!skipAdConfig);
                    // In this delayed path, a missing config or an enabled privacy-dialog switch
                    // means the dialog is shown, unless the agreement is already stored.
                    if ((adConfig == null || adConfig.isPrivacyDialog()) && !AppCache.isPrivacyAgreed()) {
                        if (!privacyShown) {
                            privacyShown = true;
                            DialogFragment fragment = UserAgreementPrivacyFragment.newInstance(firstLaunch);
                            fragment.setCancelable(false);
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            fragment.show(fragmentManager, "userAgreementPrivacyFragment");
                            VdsAgent.showDialogFragment(fragment, fragmentManager, "userAgreementPrivacyFragment");
                        }
                    } else {
                        AppCache.markPrivacyPassed();
                        applyAdConfig(event);
                        scheduleLaunchDelayed();
                        initSdk();
                    }
                }
            }, 1200);
        } else {
            hideProgress(true);
            boolean skipAdConfig = (adReady && (adConfig == null || adConfig.isCheckSwitchOn()));
            AppEnvironment.getInstance().setAdEnabled(!skipAdConfig);
            // In this branch the dialog is also kept when it is already showing and still awaiting
            // the user's choice.
            boolean showPrivacy = (privacyShown || adConfig == null || adConfig.isPrivacyDialog());
            // Proceeds when neither the config nor an open dialog requires an answer, or when the
            // agreement is stored; otherwise it opens the dialog if it is not already open.
            if (!showPrivacy || AppCache.isPrivacyAgreed()) {
                AppCache.markPrivacyPassed();
                applyAdConfig(event);
                scheduleLaunchDelayed();
                initSdk();
            } else {
                if (!privacyShown) {
                    privacyShown = true;
                    DialogFragment fragment = UserAgreementPrivacyFragment.newInstance(firstLaunch);
                    fragment.setCancelable(false);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragment.show(fragmentManager, "userAgreementPrivacyFragment");
                    VdsAgent.showDialogFragment(fragment, fragmentManager, "userAgreementPrivacyFragment");
                }
            }
        }
    }


    public final void requestSplashAd(boolean force) {
        // Logs elapsed time since splashStartTime. When shouldShowSplashAd is false it shows the
        // ad directly; when true it may first request permissions and return, and
        // onRequestPermissionsResult then continues the flow.
        long t1 = System.currentTimeMillis() - splashStartTime;
        StatisticsTracker.trackAdEvent("LoadingTime", new String[]{
                "timeMill", String.valueOf(t1),
                "ifFirst", firstLaunch ? "Firstin" : "UnFirstin"
        });
        if (shouldShowSplashAd()) {
            if (PermissionUtils.hasAllPermissions(this)) {
                showSplashAd(force);
                return;
            }
            List<String> perms = new ArrayList<>();
            // Always the first entry, which onRequestPermissionsResult relies on when it reads
            // grantResults[0].
            perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            SwitchConfigParser.SwitchConfig switchConfig = (SwitchConfigParser.SwitchConfig) PageTracker.getInstance().getConfig(139, SwitchConfigParser.class);
            needPhoneState = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && switchConfig != null && switchConfig.isReadPhonePermission();
            if (needPhoneState) {
                perms.add(Manifest.permission.READ_PHONE_STATE);
            }
            String[] permissions = new String[perms.size()];
            perms.toArray(permissions);
            // Only the storage permission decides; a missing phone-state permission alone does not
            // trigger a request.
            boolean hasPerm = ContextCompat.checkSelfPermission(AppInfo2.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (hasPerm) {
                showSplashAd(force);
                return;
            }
            //请求运行时权限
            ActivityCompat.requestPermissions(this, permissions, 1000);
            // Cleared again in onPause.
            permissionRequested = true;
            boolean firstPerm = AppCache.isFirstStorageRequest();
            //获取存储权限
            StatisticsTracker.trackAdEvent("RequestStoragePermissionShow",
                    new String[]{"ifFirst", firstPerm ? "Firstin" : "UnFirstin"});
            if (needPhoneState) {
                //获取手机信息权限上报
                StatisticsTracker.trackAdEvent("IMEIPermissionShow",
                        new String[]{"ifFirst", !firstPerm ? "UnFirstin" : "Firstin"});
            }
            RedBagTaskManager.getInstance().reportEvent(5);
            return;
        }
        showSplashAd(force);
    }

    public final void hideProgress(boolean hide) {
        // The animator is always cancelled; the bar is hidden only when hide is true.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (progressBar != null && hide) {
            progressBar.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
        }
    }

    @Override
    public void onAdLoadResult(boolean force) {

    }

    @Override
    public void onSplashAdSkip() {

    }

    @Override
    public void onSplashTimeout() {

    }

    public final void showSplashAd(boolean force) {
        // If the loader is ready, the ad is shown now and adRequestTime is stamped for onAdShow's
        // latency. Otherwise the method waits 800 ms for one more check and then falls back to
        // launchMain.
        AdLoader adLoader = splashAd;
        if (adLoader != null && adLoader.isReady(this)) {
            RedBagTaskManager.getInstance().reportEvent(10);
            adRequestTime = System.currentTimeMillis();
            splashAd.show(this, timeoutTask);
        } else {
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    if (splashAd != null && splashAd.isReady(SplashActivity.this)) {
                        RedBagTaskManager.getInstance().reportEvent(10);
                        adRequestTime = System.currentTimeMillis();
                        splashAd.show(SplashActivity.this, timeoutTask);
                    } else {
                        launchMain();
                    }
                }
            }, 800L);
        }
    }

    @Override
    public void onAdClick(String placementId) {
        adClicked = true;
        StatisticsTracker.trackAdEvent("OpenADBtn",
                new String[]{"ifFirst", AppCache.isFirstAdClick() ? "Firstin" : "UnFirstin"});
        if (firstLaunch) {
            StatisticsTracker.trackAdEvent("SplashAdClick");
        }
    }

    @Override
    public void onAdShow(String placementId) {
        adShown = true;
        // Example: adRequestTime 10000 and now 10350 log timeMill "350".
        long timeMill = System.currentTimeMillis() - adRequestTime;

        StatisticsTracker.trackAdEvent("OpenADShow", new String[]{
                "ifFirst", AppCache.isFirstAdShow() ? "Firstin" : "UnFirstin",
                "timeMill", String.valueOf(timeMill)});
        StatisticsTracker.trackAdEvent("newFlashShow", new String[]{
                "ifFirst", AppCache.isFirstTime("newFlashShow") ? "Firstin" : "UnFirstin"});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgreeEvent(UserAgreeEvent event) {
        // Once the activity is destroyed the event is ignored. On agree it waits 3000 ms, applies
        // config and opens the main screen without requesting an ad; on decline it finishes this
        // screen.
        if (isDestroyed()) {
            return;
        }
        if (event.isAgreed()) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    applyAdConfig(new AdStrategyEvent(false));
                    openMainActivity();
                }
            }, 3000L);
        } else {
            finish();
        }
    }

    public final void applyAdConfig(AdStrategyEvent event) {
        // Runs once per process, using a flag in MyApplication that is set before copying, so
        // later calls do nothing even when this event's fields are empty. It is a no-op when the
        // application is not a MyApplication. Blank fields leave earlier values in place; the base
        // class is then told through onStrategyReady.
        Application application = getApplication();
        if (!(application instanceof MyApplication)) {
            return;
        }
        MyApplication app = (MyApplication) application;
        if (app.isStrategyApplied()) {
            return;
        }
        app.markStrategyApplied();
        if (!TextUtils.isEmpty(event.adStrategy)) {
            AppEnvironment.getInstance().setAdStrategy(event.adStrategy);
        }
        if (!TextUtils.isEmpty(event.adGroup)) {
            AppEnvironment.getInstance().setAdGroup(event.adGroup);
        }
        if (!TextUtils.isEmpty(event.adChannel)) {
            AppEnvironment.getInstance().setAdChannel(event.adChannel);
        }
        //获取导航栏高度
        AppEnvironment.getInstance().setNavigationBarHeight(ImmersionBar.getNavigationBarHeight(this));
        super.onStrategyReady();

    }

    public final void initSdk() {
        SwitchConfigParser.SwitchConfig switchConfig = (SwitchConfigParser.SwitchConfig) PageTracker.getInstance()
                .getConfig(139, SwitchConfigParser.class);
        // Does nothing unless the config's keep-alive switch is on.
        if (switchConfig == null || !switchConfig.isKeepAlive()) {
            return;
        }
        // A static flag, so markKeepAlive runs at most once per process, even across activity
        // instances.
        if (!MyApplication.sdkInitialized) {
            AppCache.markKeepAlive();
            MyApplication.sdkInitialized = true;
        }
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen on its own; after an ad has shown
        // it finishes the splash the same way timeoutTask does.
        if (adShown) {
            stopCountDown();
            onSplashFinish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the wallpaper screen. The main screen opens first; the result counts as
            // success when it is RESULT_OK or a wallpaper is already set, so a cancel with a
            // wallpaper already set still logs "true".
            case 10:
                MyApplication.getInstance().setShowingWallpaper(false);
                openMainActivity();
                RedBagTaskManager.getInstance().reportEvent(22);
                String firstIn = "Firstin";
                if (resultCode != Activity.RESULT_OK && !WallpaperCache.isWallpaperSet(this)) {
                    StatisticsTracker.trackAdEvent("wallpaperResult", new String[]{
                            "success", "false",
                            "ifFirst", !firstInFlag ? "UnFirstin" : firstIn});
                    AppEnvironment.getInstance().setWallpaperSet(false);
                } else {
                    RedBagTaskManager.getInstance().reportEvent(23);
                    StatisticsTracker.trackAdEvent("wallpaperResult", new String[]{
                            "success", "true",
                            "ifFirst", !firstInFlag ? "UnFirstin" : firstIn});
                    AppEnvironment.getInstance().setWallpaperSet(true);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Resets all three flags together whenever any one of them is set.
        if (permissionRequested || adClicked || resumeFlag) {
            permissionRequested = false;
            adClicked = false;
            resumeFlag = false;
        }
        Logger4.log("wsLog", "onPause");

    }

    public void openMainActivity() {
        // Posts MainPageEvent before starting the main screen. CLEAR_TOP removes activities above
        // an existing ExerciseMainActivity in its task, and finish() takes this screen off the
        // back stack.
        final MainPageEvent firModuleEvent = new MainPageEvent();
        AppEventBus.getInstance().post(firModuleEvent);
        Intent intent = new Intent(this, ExerciseMainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
