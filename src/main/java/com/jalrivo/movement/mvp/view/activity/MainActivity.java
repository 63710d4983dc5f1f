/*
 * Hosts the main screen: a four-page pager (walk, idiom/money, answer, settings) driven by a
 * bottom navigation bar whose tab listener, set in initViews, moves the pager and records tab
 * statistics. EventBus handlers let other screens switch tabs, open the wheel or card scene, show
 * or hide the bubble guide, or close the activity. onClick dismisses the bubble and money guide
 * overlays, stops the bouncing money tip and reports guide clicks. onCreate registers date-change
 * and network receivers that onDestroy removes, and each resume/pause pair registers and drops a
 * shared home-key watcher. A successful login queries the remote config with the user's id and
 * reloads the walk page if its view exists.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RedBagTaskManager;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.PlayRecommendEvent;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.ActionEvent;
import com.jalrivo.movement.Placeholder;
import com.jalrivo.movement.IdiomTabEvent;
import com.jalrivo.movement.EventBus2;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.DateChangedEvent;
import com.jalrivo.movement.Logger4;
import com.jalrivo.movement.LoginView;
import com.jalrivo.movement.DelayedTask;
import com.jalrivo.movement.AdLoader;
import com.jalrivo.movement.BubbleClickEvent;
import com.jalrivo.movement.bean.PlayGuideStrategyBeanManager;
import com.jalrivo.movement.bean.event.CloseAppEvent;
import com.jalrivo.movement.bean.event.OtherDeviceLoginEvent;
import com.jalrivo.movement.bean.request.QueryConfigRequest;
import com.jalrivo.movement.bean.response.BubbleInfoBean;
import com.jalrivo.movement.bean.response.UserInfo;
import io.reactivex.disposables.Disposable;
import com.jalrivo.movement.DiaryItem;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.BooleanHolder;
import com.jalrivo.movement.mvp.presenter.IConfigPresenter;
import com.jalrivo.movement.mvp.presenter.IEnvCheckPresenter;
import com.jalrivo.movement.mvp.presenter.IUserInfoPresenter;
import com.jalrivo.movement.mvp.presenter.LoginPresenter;
import com.jalrivo.movement.mvp.view.fragment.AnswerQuestionFragment;
import com.jalrivo.movement.mvp.view.fragment.IdiomFragment;
import com.jalrivo.movement.mvp.view.fragment.OtherDeviceLoginDialogFragment;
import com.jalrivo.movement.mvp.view.fragment.PermissionHintFragment;
import com.jalrivo.movement.mvp.view.fragment.ScrapCardListFragment;
import com.jalrivo.movement.mvp.view.fragment.SettingFragment;
import com.jalrivo.movement.mvp.view.fragment.TurntableFragment;
import com.jalrivo.movement.mvp.view.fragment.WalkPageFragment;
import com.jalrivo.movement.DensityUtils;
import com.jalrivo.movement.GuideBubbleEvent;
import com.jalrivo.movement.UserInfoView;
import com.jalrivo.movement.receiver.HomeWatcherReceiver;
import com.jalrivo.movement.AdListener;
import com.jalrivo.movement.BaseActivityView;
import com.jalrivo.movement.widget.ViewBottomNavigation;
import com.jalrivo.movement.widget.ViewPagerSlideForbid;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the presenters created in registerPresenters and as the click listener for
 * the guide overlays wired in initViews.
 */
public class MainActivity extends BaseMvpActivity implements BaseActivityView, UserInfoView, LoginView, View.OnClickListener, AdListener {

    /**
     * Static and shared by every instance: registerHomeWatcher replaces it on each resume and
     * unregisterHomeWatcher clears it on pause.
     */
    public static HomeWatcherReceiver homeWatcherReceiver;
    public ViewPagerSlideForbid viewPager;
    public ViewBottomNavigation bottomNavigation;
    public RelativeLayout bubbleGuideLayout;
    public RelativeLayout moneyGuideLayout;
    public TextView moneyTipView;
    public LottieAnimationView guideAnimationView;

    /**
     * Set true in initViews and cleared on the first window focus, so the walk tab is selected
     * from there exactly once.
     */
    public boolean isFirstShow;

    /**
     * Set when the walk tab is selected; in this class it is only read for the tab-change log
     * line.
     */
    public boolean firstShowTabAd;
    public IEnvCheckPresenter envCheckPresenter;
    public LoginPresenter loginPresenter;
    public IUserInfoPresenter userInfoPresenter;

    public WalkPageFragment walkFragment;
    public IdiomFragment idiomFragment;
    public AnswerQuestionFragment answerFragment;
    public SettingFragment settingFragment;

    public ScreenSlidePagerAdapter pagerAdapter;
    /**
     * Ad loader registered as a presenter in registerPresenters; updatePieceState sets its show
     * flag and then asks it to load.
     */
    public AdLoader pieceCollectPresenter;

    public RelativeLayout bubbleView;
    public TextView bubbleCountText;
    public IConfigPresenter configPresenter;
    /**
     * Kept so a second other-device-login event does not stack another dialog while this one is
     * visible.
     */
    public OtherDeviceLoginDialogFragment otherDeviceLoginDialog;

    /**
     * Moves the pager only, without smooth scrolling; the bar is not touched because the tab
     * listener that calls this has already selected tab 0.
     */
    public void showWalkPage() {
        viewPager.setCurrentItem(0, false);
    }

    /**
     * Created anew in showMoneyGuide and cancelled by the close, tip and go-to-money-tab clicks.
     */
    public ObjectAnimator moneyTipAnimator;

    /**
     * Reloaded from AppCache in initViews; cleared on the first money-tab visit, so
     * "newMoneyTabClick" with "Firstin" is sent at most once per activity.
     */
    public boolean firstHomeVisit = true;

    public PermissionHintFragment permissionHintFragment;

    /**
     * Disposed in onDestroy if it is set and still active.
     */
    public Disposable disposable;

    /**
     * The bubble chosen in guideBubbleEvent, read by onClick when the bubble guide is tapped.
     */
    public BubbleInfoBean bubbleInfo;

    /**
     * Final so that the instance registered in onCreate is the same one unregistered in onDestroy.
     */
    public final BroadcastReceiver dateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // The filter in onCreate admits only this action; the event is posted on the UI thread
            // 2000 ms after the broadcast arrives.
            if (intent.getAction().equals(Intent.ACTION_DATE_CHANGED)) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        EventBus2.getDefault().post(new DateChangedEvent());
                    }
                }, 2000);
            }
        }
    };
    /**
     * Created in each onCreate and set to null after it is unregistered in onDestroy.
     */
    public NetworkChangeReceiver networkReceiver;

    public void selectTab(int tabType) {
        bottomNavigation.setCurrentTab(tabType);
    }

    /**
     * The delayed task's body is empty, so nothing runs here after the load; any effect comes from
     * the loader and the show flag set just before.
     */
    public final void updatePieceState(boolean show) {
        pieceCollectPresenter.setShowDirectly(show);
        pieceCollectPresenter.loadAd(this, new DelayedTask(1) {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Scans every fragment the activity's manager holds and returns the first one that is both
     * visible and marked user-visible. FragmentPagerAdapter clears that hint on non-current pages,
     * so in practice this is the current page or a fragment opened over it. Returns null when none
     * matches, including when the list is empty.
     */
    public final Fragment getVisibleFragment() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = mFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Takes the page from the adapter's fields, not from the FragmentManager; instantiateItem
     * keeps those fields pointing at the fragments actually shown.
     */
    public BaseMvpFragment getCurrentFragment() {
        return (BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    /**
     * Returns early while a previous dialog is still visible, so repeated events show one dialog.
     * The dialog is made non-cancelable so back and outside taps cannot dismiss it.
     */
    public void showOtherDeviceLoginDialog() {
        if (otherDeviceLoginDialog != null && otherDeviceLoginDialog.isVisible()) {
            return;
        }
        otherDeviceLoginDialog = OtherDeviceLoginDialogFragment.newInstance();
        otherDeviceLoginDialog.setCancelable(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogFragment df = otherDeviceLoginDialog;
        String str = "otherDeviceLoginDialogFragment";
        df.show(fragmentManager, str);
        // Mirrors the dialog show to the analytics agent, after the real show with the same
        // manager and tag.
        VdsAgent.showDialogFragment(df, fragmentManager, str);
    }

    /**
     * Auto-login runs only for non-tourist users, and it needs the presenters from
     * registerPresenters to be in place.
     */
    public final void checkLogin() {
        if (!userInfoPresenter.isTourist()) {
            loginPresenter.autoLogin();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(OtherDeviceLoginEvent event) {
        Logger4.d("OtherDeviceLoginEvent", "其他设备登录了");
        showOtherDeviceLoginDialog();
    }

    /**
     * Creates each presenter and adds it to the list supplied by the base class. The user-info
     * presenter receives the activity itself, while the others get the base context.
     */
    @Override
    public void registerPresenters(List<BasePresenter> presenters) {
        envCheckPresenter = new IEnvCheckPresenter(getBaseContext());
        presenters.add(envCheckPresenter);

        loginPresenter = new LoginPresenter(getBaseContext());
        presenters.add(loginPresenter);

        configPresenter = new IConfigPresenter(getBaseContext());
        presenters.add(configPresenter);

        userInfoPresenter = new IUserInfoPresenter(this);
        presenters.add(userInfoPresenter);

        pieceCollectPresenter = new AdLoader(this, 2147483648L, "homeTabIn", "homeTabIn",
                "collectPieces", "pieces");
        presenters.add(pieceCollectPresenter);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class runs first; the receivers and the login check come after it.
        super.onCreate(savedInstanceState);
        // Both receivers are unregistered in onDestroy.
        registerReceiver(dateChangedReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
        // A new network receiver each time the activity is created; onDestroy unregisters it and
        // clears the field.
        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Login is checked after both receivers are registered.
        checkLogin();
    }

    /**
     * Binds views and click listeners, reports the launch entrance, builds the four pages, sets up
     * the pager and the tab listener, and records whether this is the first home visit.
     */
    @Override
    public void initViews() {
        bubbleView = findViewById(R.id.bubble_view);
        viewPager = findViewById(R.id.view_pager_reading);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bubbleGuideLayout = findViewById(R.id.rl_exhibit_guide_layout);
        moneyGuideLayout = findViewById(R.id.rl_money_guide_layout);
        moneyTipView = findViewById(R.id.tv_money_tip);
        TextView bubbleTipView = findViewById(R.id.tv_bubble_tip);
        guideAnimationView = findViewById(R.id.animation_money_guide);
        bubbleCountText = findViewById(R.id.count_text);
        findViewById(R.id.tv_goto_money_tab).setOnClickListener(this);
        findViewById(R.id.iv_close_money_guide).setOnClickListener(this);
        findViewById(R.id.rl_exhibit_guide_layout).setOnClickListener(this);
        moneyTipView.setOnClickListener(this);
        bubbleTipView.setOnClickListener(this);
        bubbleView.setOnClickListener(this);
        // Reports the launching intent's entrance; onNewIntent reports any later intents.
        reportEntrance(getIntent());
        // Arms the one-time walk-tab selection in onWindowFocusChanged.
        isFirstShow = true;

        // New instances are made only where a field is null; the adapter's instantiateItem later
        // swaps in any fragment the FragmentManager already holds.
        if(walkFragment==null){
            walkFragment = WalkPageFragment.newInstance();
        }
        if(idiomFragment==null){
            idiomFragment = IdiomFragment.newInstance();
        }
        if(answerFragment==null){
            answerFragment = AnswerQuestionFragment.newInstance();
        }

        if(settingFragment==null){
            settingFragment =SettingFragment.newInstance();
        }

        this.pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // With four pages, a limit of 4 keeps every page attached: from page 0, pages 1 to 3 are
        // all within the limit, so switching tabs does not rebuild a page.
        viewPager.setOffscreenPageLimit(4);

        // The cache flag is cleared at once, so only the first open ever reports "Firstin", while
        // the field stays true until the first money-tab visit in this activity.
        firstHomeVisit = AppCache.isNewOpenTab();
        if(firstHomeVisit){
            AppCache.clearNewOpenTab();
            StatisticsTracker.trackAdEvent("newHomePage", new String[]{"ifFirst", "Firstin"});
        }else {
            StatisticsTracker.trackAdEvent("newHomePage", new String[]{"ifFirst", "UnFirstin"});
        }
        bottomNavigation.setTabChangeListener(new ViewBottomNavigation.TabChangeListener() {
            @Override
            public void onTabChanged(int tabType) {
                Logger4.v("wsLog", "onTabSelect: " + tabType + "mIsFirstShowTabAd：" + firstShowTabAd);
                switch (tabType) {
                    // Walk tab: moves the pager, sets firstShowTabAd, clears the first-home-page
                    // cache flag and records the page entry.
                    case 0:
                        showWalkPage();
                        firstShowTabAd = true;
                        AppCache.clearFirstHomePageShow();
                        StatisticsTracker.trackAdEvent("tabShow", new String[]{"pageEnter", "walkTabPage"});
                        break;
                    case 1:
                        // Reaching the money tab through the bar hides a money guide that is still
                        // on screen.
                        if(moneyGuideLayout != null && moneyGuideLayout.getVisibility() == View.VISIBLE){
                            moneyGuideLayout.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(moneyGuideLayout, View.GONE);
                        }
                        showMoneyTab();
                        if (firstHomeVisit) {
                            firstHomeVisit = false;
                            StatisticsTracker.trackAdEvent("newMoneyTabClick", new String[]{"ifFirst", "Firstin"});
                        }
                        StatisticsTracker.trackAdEvent("tabShow", new String[]{"pageEnter", "moneyTabPage"});
                        // Piece ads load directly only while the idiom-guide flag is set.
                        if (AppCache.isIdiomGuide()){
                            updatePieceState(true);
                        }
                        break;
                    // Tabs 2 and 3 only move the pager, with no statistics here.
                    case 2:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3, false);
                        break;
                    default:
                        break;
                }
            }
        });
        // Also called from onResume.
        refreshState();

        if(!AppCache.consumeFirstMainPageFlag()){
            // The red-bag task is requested unless consumeFirstMainPageFlag returns true.
            RedBagTaskManager.getInstance().requestTask(50);
        }
    }


    /**
     * Changes only the bar's selection; any page change follows from the bar's tab listener.
     */
    public final void selectMoneyTab(){
        bottomNavigation.setCurrentTab(1);
    }

    /**
     * Gives the idiom page tab type 1, shows page 1, selects tab 1 and hides its red dot. The open
     * date is stored as "yyyy-MM-dd", so the comparison is per calendar day and the cache is
     * written at most once a day.
     */
    public void showMoneyTab() {
        idiomFragment.setTabType(1);
        viewPager.setCurrentItem(1, false);
        bottomNavigation.setCurrentTab(1);
        bottomNavigation.setDzzRedDotVisible(false);
        if (!DateUtils.formatNow("yyyy-MM-dd").equals(AppCache.getTimeOpenDzz())) {
            AppCache.setTimeOpenDzz(DateUtils.formatNow("yyyy-MM-dd"));
        }
    }

    /**
     * Makes the bar visible before selecting page 2 and tab 2.
     */
    public void showAnswerTab() {
        bottomNavigation.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
        viewPager.setCurrentItem(2, false);
        bottomNavigation.setCurrentTab(2);
    }

    public final void playMotionAnimation() {
    }


    /**
     * The idiom page always receives the event's tab type first. With showIdiomTab set, the bar is
     * shown and page 1 and tab 1 are selected. Otherwise, tab type 2 shows the bar and moves the
     * pager to page 0 without changing the bar's selection. Any other case only selects tab 0 on
     * the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIdiomTabEvent(IdiomTabEvent event) {
        idiomFragment.setTabType(event.tabType);
        if (event.showIdiomTab) {
            bottomNavigation.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
            viewPager.setCurrentItem(1, false);
            bottomNavigation.setCurrentTab(1);
        } else if (event.tabType == 2) {
            bottomNavigation.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
            viewPager.setCurrentItem(0, false);
        } else {
            bottomNavigation.setCurrentTab(0);
        }
    }


    /**
     * A hide event removes only the bubble guide layout and leaves bubbleView as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideBubbleEvent(GuideBubbleEvent event) {
        Logger4.i("newGuide", "guideBubbleEvent");
        if (!event.isShow()) {
            bubbleGuideLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
            return;
        }
        // The guide points at the walk page's first open bubble and counts the open ones; with
        // none open the count reads "?" and a tap leads to the money guide instead.
        List<BubbleInfoBean> bubbles = walkFragment.bubbles;
        bubbleInfo = bubbles.isEmpty() ? null : bubbles.get(0);
        bubbleCountText.setText(bubbleInfo == null ? "?" : String.valueOf(bubbles.size()));
        bubbleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bubbleView, View.VISIBLE);
        bubbleGuideLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.VISIBLE);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void onAdLoad(String message){

    }

    /**
     * The money guide replaces the bubble guide. The tip moves dp2px(10) down and back,
     * 1000 ms each way, with no repeat limit, until onClick cancels it.
     */
    public void showMoneyGuide() {
        // Stops the guide's Lottie animation before switching overlays.
        guideAnimationView.cancelAnimation();
        moneyGuideLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(moneyGuideLayout, View.VISIBLE);
        bubbleGuideLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
        float scrollBy = 10;
        // dp2px converts the 10 dp offset to pixels, so the tip travels the same visual distance
        // on any screen density.
        PropertyValuesHolder translationPvh = PropertyValuesHolder.ofFloat("TranslationY", 0f, (float) DensityUtils.dp2px(scrollBy));
        moneyTipAnimator = ObjectAnimator.ofPropertyValuesHolder(moneyTipView, translationPvh);
        moneyTipAnimator.setDuration(1000);
        moneyTipAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        moneyTipAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        moneyTipAnimator.start();
        // The show is reported after the animation starts.
        reportMoneyMotionShow();
    }

    /**
     * Sends "Firstin" only while the cache flag is set, then clears the flag, so every later show
     * reports "UnFirstin". The two methods below follow the same pattern.
     */
    private void reportMoneyMotionShow() {
        String exposure = "UnFirstin";
        if (AppCache.isMoneyMotionShow()) {
            exposure = "Firstin";
        }
        StatisticsTracker.trackAdEvent("moneyMotionShow",
                new String[]{"ifFirst",
                        exposure});
        AppCache.clearMoneyMotionShow();
    }

    private void reportMoneyMotionClick() {
        String exposure = "UnFirstin";
        if (AppCache.isMoneyMotionClick()) {
            exposure = "Firstin";
        }
        StatisticsTracker.trackAdEvent("moneyMotionClick",
                new String[]{"ifFirst",
                        exposure});
        AppCache.clearMoneyMotionClick();
    }

    private void reportBubbleMotionClick() {
        String exposure = "UnFirstin";
        if (AppCache.isBubbleMotionClick()) {
            exposure = "Firstin";
        }
        StatisticsTracker.trackAdEvent("bubbleMotionClick",
                new String[]{"ifFirst",
                        exposure});
        AppCache.clearBubbleMotionClick();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        switch (v.getId()) {
            // Closing hides both guides, stops the tip animation and records a walk-page entry.
            case R.id.iv_close_money_guide:
                moneyGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(moneyGuideLayout, View.GONE);
                bubbleGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
                moneyTipAnimator.cancel();
                StatisticsTracker.trackAdEvent("newPageShow",
                        new String[]{"pageEnter",
                                "walkTabPage"});
                break;
            case R.id.bubble_view:
            case R.id.tv_bubble_tip:
                // A "?" count means guideBubbleEvent found no bubble and left bubbleInfo null, so
                // bubbleInfo is read only in this branch.
                if (!bubbleCountText.getText().toString().equals("?")) {
                    // The position is set on the bean before it is posted inside the click event.
                    bubbleInfo.setPosition(2);
                    EventBus2.getDefault().post(new BubbleClickEvent(bubbleInfo.getBubbleId(),bubbleInfo.getBubbleTypeId(),1,0,bubbleInfo));
                    bubbleGuideLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
                } else {
                    bubbleGuideLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
                    showMoneyGuide();
                }
                // Both branches report the guide click and the bubble-motion click.
                StatisticsTracker.trackEvent("newMoneyTabGuide");
                reportBubbleMotionClick();
                break;
            // Same as the go-to-money-tab case below, except that this one also reports the
            // money-motion click.
            case R.id.tv_money_tip:
                moneyGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(moneyGuideLayout, View.GONE);
                bubbleGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
                bottomNavigation.setCurrentTab(1);
                moneyTipAnimator.cancel();
                StatisticsTracker.trackAdEvent("newPageShow",
                        new String[]{"pageEnter",
                                "moneyTabPage"});
                reportMoneyMotionClick();
                break;
            case R.id.tv_goto_money_tab:
                moneyGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(moneyGuideLayout, View.GONE);
                bubbleGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
                bottomNavigation.setCurrentTab(1);
                moneyTipAnimator.cancel();
                StatisticsTracker.trackAdEvent("newPageShow",
                        new String[]{"pageEnter",
                                "moneyTabPage"});
                break;
            default:
                break;
        }
    }

    /**
     * Sets the countdown flag, then pops at most one entry, at once, from the manager holding the
     * current page; nothing is popped when its back stack is empty or the manager is null.
     */
    public final void popCurrentBackStack() {
        PlayGuideStrategyBeanManager.getInstance().showCountdownInMineTab = true;
        FragmentManager mFragmentManager = getCurrentFragment().getFragmentManager();
        if (mFragmentManager != null && mFragmentManager.getBackStackEntryCount() > 0) {
            mFragmentManager.popBackStackImmediate();
        }
    }

    /**
     * Opens the card list over the fragment the user currently sees, then records the card scene
     * type.
     */
    public final void showCardList() {
        startFragment((BaseMvpFragment) getVisibleFragment(), ScrapCardListFragment.newInstance());
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.CARD;
    }

    /**
     * Opens the wheel over the current pager page, hides the turntable guide and refreshes the
     * adapter before recording the wheel scene type.
     */
    public final void showWheelScene() {
        startFragment((BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem()), TurntableFragment.newInstance());
        AppCache.setHideTurntableGuide(true);
        pagerAdapter.notifyDataSetChanged();
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.WHEEL;
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent is needed so that onResume reads this intent's gotoWheel and gotoCard extras
        // and not the launch intent's.
        setIntent(intent);
        reportEntrance(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each one-shot extra is removed before it is acted on, so a later resume does not reopen
        // the scene. Returning here skips the environment check, refreshState and the home-watcher
        // registration.
        if (getIntent().getBooleanExtra("gotoWheel", false)) {
            getIntent().removeExtra("gotoWheel");
            showWheelScene();
            return;
        } else if (getIntent().getBooleanExtra("gotoCard", false)) {
            getIntent().removeExtra("gotoCard");
            showCardList();
            return;
        }

        // An invalid environment closes the activity before the home watcher is registered.
        if(!envCheckPresenter.isEnvValid(getApplicationContext())){
            finish();
            return;
        }

        refreshState();
        registerHomeWatcher(this);
    }

    public void refreshState() {

    }

    /**
     * Leaving the tabs goes through the retail page, which leads to the exit ad; a page opened over
     * the tabs closes as usual.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            AnswerQuestionRedBagActivity.startActivity(this, 1);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerHomeWatcher in onResume.
        unregisterHomeWatcher(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetailEvent(ActionEvent actionEvent) {
        // closePage finishes the activity; otherwise a tabIndex of -1 leaves the current tab
        // unchanged.
        if (actionEvent.closePage) {
            finish();
            return;
        }
        boolean reload = actionEvent.reload;
        if (-1 != actionEvent.tabIndex) {
            bottomNavigation.setCurrentTab(actionEvent.tabIndex);
        }

    }

    /**
     * Shows page 1 and selects tab 1 for any DiaryItem event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIdiomTabEvent(DiaryItem event) {
        viewPager.setCurrentItem(1, false);
        bottomNavigation.setCurrentTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAppEvent event) {
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, on the first focus after initViews, and selects the walk tab through the bar.
        if (isFirstShow && hasFocus) {
            //首次进入首页
            isFirstShow = false;
            bottomNavigation.setCurrentTab(0);
        }
    }

    /**
     * Creates a new receiver on each call, stores it in the static field and listens for the
     * close-system-dialogs broadcast.
     */
    public static void registerHomeWatcher(Context context) {
        homeWatcherReceiver = new HomeWatcherReceiver();
        context.registerReceiver(homeWatcherReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public static void unregisterHomeWatcher(Context context) {
        //反注册点击Home键的广播
        if (homeWatcherReceiver != null) {
            context.unregisterReceiver(homeWatcherReceiver);
            // A resume that returns early registers none, so the next pause must not unregister
            // this one again.
            homeWatcherReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        // EventBus is unregistered before super.onDestroy, so no @Subscribe handler runs on a
        // destroyed activity.
        if (EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().unregister(this);
        }
        // Dismissal allows state loss because onDestroy can run after the state has been saved.
        if (permissionHintFragment != null && permissionHintFragment.isVisible()) {
            permissionHintFragment.dismissAllowingStateLoss();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Removes the date receiver registered in onCreate.
        if (dateChangedReceiver != null) {
            unregisterReceiver(dateChangedReceiver);
        }

        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            // Cleared so that the receiver is not unregistered a second time.
            networkReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStateChanged(boolean isNetConnect) {

    }

    /**
     * Serves the four pages from the activity's fields; any position outside 0 to 3 falls back to
     * the walk page.
     */
    public class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return walkFragment;
                case 1:
                    return idiomFragment;
                case 2:
                    return answerFragment;
                case 3:
                    return settingFragment;
                default:
                    return walkFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base adapter returns a fragment already held by the FragmentManager for this
            // position when one exists, for example after a restore, so the fields are reassigned
            // to the instance that is actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    walkFragment = (WalkPageFragment) fragment;
                    break;
                case 1:
                    idiomFragment = (IdiomFragment) fragment;
                    break;
                case 2:
                    answerFragment = (AnswerQuestionFragment) fragment;
                    break;
                case 3:
                    settingFragment = (SettingFragment) fragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Matches the four cases in getItem and instantiateItem.
            return 4;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * playMotionAnimation is called first whenever either stored date is null. Next, a set
     * new-flash flag is cleared, and the animation plays only if showFlag is enabled. Without that
     * flag, an enabled showFlag plays it when today differs from the last money-page open date, or
     * failing that from the entrance-click date. Example: flag unset, enabled, last open date
     * equals today, click date older, so the third branch plays it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startAnimotionMoreStep(BooleanHolder showFlag) {
        final String nowDate = DateUtils.formatNow("yyyy-MM-dd");
        Log.e("当前时间", nowDate);

        final String lasttime = AppCache.getOpenMakeMoneyPageTime();
        final String clickPlayEntranceTime = AppCache.getClickPlayEntranceTime();
        if(lasttime == null || clickPlayEntranceTime == null){
            Log.e("三者中有空","启动动画");
            playMotionAnimation();
        }
        if (AppCache.isNewFlash()) {
            AppCache.clearNewFlash();
            if (showFlag.isEnabled()) {
                //如果是新用户直接设置显示
                playMotionAnimation();
            }
            Log.e("判断是否是新用户", "我是新用户");
        } else if (!AppCache.isNewFlash() && showFlag.isEnabled() && !nowDate.equals(lasttime)) {
            playMotionAnimation();
            Log.e("历史没有进入多赚赚", "");
        }
        else if(!AppCache.isNewFlash() && showFlag.isEnabled() && !nowDate.equals(clickPlayEntranceTime)){
            playMotionAnimation();
            Log.e("入口ICON的点击", "没有点击入口ICON");
        } else {
            Log.e("全部完成就隐藏", "隐藏动效");
        }
    }

    /**
     * Builds the same config request as loginSuccess, but takes the uuid from the current
     * UserManager user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(Placeholder event) {
        QueryConfigRequest request = new QueryConfigRequest();
        String app = AppInfo2.getAppName();
        String userUuid = UserManager.getInstance().getUserInfo().getUserUuid();
        request.setAppname(app);
        request.setUserUuid(userUuid);
        configPresenter.queryConfig(request);
    }

    /**
     * With no threadMode, EventBus delivers on the posting thread, and the Handler below binds to
     * that thread's looper. Type 1 opens the wheel, 3 the card list, 6 the money tab; other types
     * are ignored.
     */
    @Subscribe
    public void playRecommend(PlayRecommendEvent event) {
        switch (event.getType()) {
            case 1:
                showWheelScene();
                break;
            case 2:
                // Type 2 selects the money tab at once; 300 ms later it pops the current page's
                // back stack when the location type is 0, then shows the money tab.
                selectMoneyTab();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PlayGuideStrategyBeanManager.getInstance().getLocationType() == 0) {
                            popCurrentBackStack();
                        }
                        showMoneyTab();
                    }
                }, 300);

                break;
            case 3:
                showCardList();
                break;
            case 6:
                showMoneyTab();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Reports which guide overlay is on screen when the user leaves, for example with the home
        // key; when both are visible, both are reported.
        if (bubbleGuideLayout.getVisibility() == View.VISIBLE || moneyGuideLayout.getVisibility() == View.VISIBLE) {
            if (bubbleGuideLayout.getVisibility() == View.VISIBLE) {
                Logger4.d("gggg:","气泡引导动效");
                StatisticsTracker.trackAdEvent("homeButtonClick",
                        new String[]{"backDropOutNewGudie",
                                "气泡引导动效"});
            }
            if (moneyGuideLayout.getVisibility() == View.VISIBLE) {
                Logger4.d("gggg:","多赚赚引导页动效");
                StatisticsTracker.trackAdEvent("homeButtonClick",
                        new String[]{"backDropOutNewGudie",
                                "多赚赚引导页动效"});
            }
        }
    }

    /**
     * 上报页面入口位置
     */
    public final void reportEntrance(Intent intent) {
        // A missing extra reads as 0, so only an explicit value of 1 counts as a notification
        // entry.
        int extraFrom = intent.getIntExtra("extra_from", 0);
        if (extraFrom == 1) {
            //当前从通知栏跳过来的
            StatisticsTracker.trackAdEvent("tabShow", new String[]{"pageEnter", "notificationBar"});
        } else {
            //默认
            StatisticsTracker.trackAdEvent("tabShow", new String[]{"pageEnter", "defaultPage"});
        }
    }

    @Override
    public void loginSuccess(UserInfo userInfo) {
        // The config is queried with the uuid from the login result.
        QueryConfigRequest request = new QueryConfigRequest();
        String app = AppInfo2.getAppName();
        String userUuid = userInfo.getUserUuid();
        request.setAppname(app);
        request.setUserUuid(userUuid);
        configPresenter.queryConfig(request);
        // The walk page may have loaded before there was a user: it loads again, as when shown.
        if (walkFragment.getView() != null) {
            walkFragment.loadData();
        }
    }
}
