/*
 * Drives the mine tab. It binds views, wires the user info, mine and bottom ad presenters, and
 * reacts to their callbacks and EventBus events to show the coin balance, the cash value, login
 * labels, a withdraw grid and a timed video packet entry. Visibility changes are the main trigger:
 * becoming visible requests rewards, refreshes the gold after 100 ms, and shows and schedules the
 * bottom ad. Hiding saves the balance into coinCountSnapshot and cancels the ad refresh. When the
 * balance later exceeds that snapshot, flyCoinToGold schedules FlyCoinEndTask, which schedules
 * FlyCoinPulseTask steps that call playFlyCoinAnimation; coinAnimators and coinFrameAnimations
 * track coins in flight.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.AdLoader2;
import com.jalrivo.movement.AdHost;
import com.jalrivo.movement.AnimHelper;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppEnvironment;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.BaseListAdapter;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.CoinResultDialogBuilder;
import com.jalrivo.movement.CoinTask;
import com.jalrivo.movement.ConfigReadyEvent;
import com.jalrivo.movement.ConfigSwitch;
import com.jalrivo.movement.DensityUtils;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.FontHelper;
import com.jalrivo.movement.GiftAdBean;
import com.jalrivo.movement.GiftConfigManager;
import com.jalrivo.movement.InAppAdDialog;
import com.jalrivo.movement.Logger4;
import com.jalrivo.movement.MineView;
import com.jalrivo.movement.MoneyFormatter;
import com.jalrivo.movement.NotificationSettingsHelper;
import com.jalrivo.movement.Placeholder;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RewardAdapter;
import com.jalrivo.movement.StatisticsTracker;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.ToastView;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.ValueHolder;
import com.jalrivo.movement.bean.event.LogoutEvent;
import com.jalrivo.movement.bean.event.UpdateLeastMoneyEvent;
import com.jalrivo.movement.bean.event.UpdateUserInfoEvent;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.request.MinePacketDetailRequest;
import com.jalrivo.movement.bean.response.GetListBean;
import com.jalrivo.movement.bean.response.GetMoneyListBean;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.mvp.presenter.IMinePresenter;
import com.jalrivo.movement.mvp.presenter.IUserInfoPresenter;
import com.jalrivo.movement.mvp.view.activity.LoginActivity;
import com.jalrivo.movement.widget.ViewBottomNavigation;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as MineView for IMinePresenter callbacks and as AdHost for the bottom AdLoader2. It is
 * also the click listener for the rows registered in initViews and the DialogListener for the coin
 * result dialog.
 */
public class MinePageFragment extends BaseMvpFragment
    implements MineView, ToastView, AdHost, View.OnClickListener, InAppAdDialog.DialogListener {
    @BindView(R.id.ivMyGold)
    public ImageView ivMyGold;
    @BindView(R.id.tvValueMyGold)
    public TextView tvValueMyGold;
    @BindView(R.id.tvValueMoney)
    public TextView tvValueMoney;
    @BindView(R.id.mRlLimitPacket)
    public RelativeLayout mRlLimitPacket;
    @BindView(R.id.mTvLimitPacketDesc)
    public TextView mTvLimitPacketDesc;
    @BindView(R.id.rlFlyCoin)
    public RelativeLayout rlFlyCoin;
    @BindView(R.id.tvCoinDialogValue)
    public TextView tvCoinDialogValue;
    @BindView(R.id.tvCoinTitle)
    public TextView tvCoinTitle;
    @BindView(R.id.mRlMyCoin)
    public RelativeLayout mRlMyCoin;
    @BindView(R.id.mRlGetMoney)
    public RelativeLayout mRlGetMoney;
    @BindView(R.id.mRlMoneyStrategy)
    public RelativeLayout mRlMoneyStrategy;
    @BindView(R.id.ivCoinLab)
    public ImageView ivCoinLab;
    @BindView(R.id.rlContainer)
    public RelativeLayout rlContainer;
    @BindView(R.id.mCheckInNotice)
    public RelativeLayout mCheckInNotice;

    @BindView(R.id.mRlTargetStep)
    public RelativeLayout mRlTargetStep;
    @BindView(R.id.mRlSetting)
    public RelativeLayout mRlSetting;
    @BindView(R.id.mRlUserInfo)
    public RelativeLayout mRlUserInfo;
    @BindView(R.id.mTvToLogin)
    public TextView mTvToLogin;
    @BindView(R.id.mTvLoginDesc)
    public TextView mTvLoginDesc;

    /**
     * 广告底栏容器
     */
    @BindView(R.id.mAdContainer)
    public FrameLayout mAdContainer;

    /**
     * 广告容器父布局
     */
    @BindView(R.id.mAdParent)
    public FrameLayout mAdParent;
    /**
     * Rewarded video loader built in initData. showCoinDialog preloads it and then shows it once
     * the dialog closes.
     */
    public CoinTask videoAdLoader;

    /**
     * Set through setVideoCoinAmount and shown as the today count when the packet is tapped.
     */
    public int videoCoinAmount;

    /**
     * Set through setVideoCoinReward and passed to showCoinDialog as its second argument.
     */
    public int videoCoinReward;

    /**
     * Holds the loadOnce() result from initViews, reported as Firstin or UnFirstin in the page
     * show event.
     */
    public boolean isFirstVisit;

    /**
     * Stays true until the first scheduleAdRefresh call, which then runs the refresh with no delay
     * and clears it.
     */
    public boolean initialFetch = true;

    /**
     * 首次显示时直接刷新金币，之后以动画方式刷新
     */
    public boolean pendingGoldRefresh = true;

    /**
     * 刷新登录信息文案
     */
    public void refreshUserLabels() {
        // Returns early when either label is not bound yet.
        if (mTvToLogin == null || mTvLoginDesc == null) {
            return;
        }
        UserInfo userInfo = userInfoPresenter.getUserInfo();
        // Without user info, the login prompt pair is shown.
        if (userInfo == null) {
            mTvToLogin.setText(getString(R.string.flash_login));
            mTvLoginDesc.setText(getString(R.string.faster_and_more_cash));
            return;
        }
        // Role 2 shows the user name with the login prompt as the description, whatever the login
        // state.
        if (userInfo.getRoleId() == 2) {
            mTvToLogin.setText(userInfo.getName());
            mTvLoginDesc.setText(getString(R.string.flash_login));
            return;
        }
        // Any other role shows the name and invitation code when logged in, or the login prompt
        // pair when not.
        if (userInfoPresenter.isLoggedIn()) {
            mTvToLogin.setText(userInfo.getName());
            mTvLoginDesc.setText("我的账号: " + userInfo.getInvatitionCode());
        } else {
            mTvToLogin.setText(getString(R.string.flash_login));
            mTvLoginDesc.setText(getString(R.string.faster_and_more_cash));
        }
    }

    /**
     * 我的底部广告
     */
    public AdLoader2 bottomAdPresenter;
    /**
     * 广告刷新任务
     */
    public Runnable adRefreshTask = () -> {
        // bottomAdPresenter is null until createPresenters runs. The width is screen width minus
        // 32 and the second size 8 less, so a 1080 wide screen passes 1048 and 1040.
        if (bottomAdPresenter != null) {
            int adAutoWidth = DensityUtils.getScreenWidth() - 32;
            bottomAdPresenter.refreshAd(getActivity(), adAutoWidth,
                    adAutoWidth - 8);
        }
    };
    /**
     * 调度广告刷新任务
     */
    public final void scheduleAdRefresh() {

        // The first call runs the refresh at once. Later calls wait getRefreshSeconds() from the
        // rate config, so 30 seconds becomes 30000 ms, or 0 ms when no config is found.
        long delayMs = 0L;
        if (!initialFetch) {
            GiftAdBean.GiftRateConfig config = GiftConfigManager.getInstance()
                    .getRateConfig(120, 32768L);
            if (config != null) {
                delayMs = config.getRefreshSeconds() * 1000L;
            }
        } else {
            initialFetch = false;
        }
        // Posting the same Runnable instance lets cancelAdRefresh remove the pending run.
        ThreadPool.runUITask(adRefreshTask, delayMs);

    }
    /**
     * 取消广告刷新任务
     */
    public final void cancelAdRefresh() {
        // Only removes pending posts of adRefreshTask; a refresh that has already started still
        // runs.
        ThreadPool.removeUITaskCallbacks(adRefreshTask);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. All of the work below touches views and
        // presenters, so it is skipped until then.
        if (getView() == null) {
            return;
        }
        Logger4.debug("minePageFragment", "setUserVisibleHint" + isVisibleToUser);
        if (isVisibleToUser) {
            // Rewards are requested only while the withdraw list is empty, so returning to a tab
            // with a filled list does not refetch it.
            if (withdrawItems.isEmpty()) {
                requestNewReward();
            }

            showNotificationPermissionDialog();
            // 延迟执行 UI 操作
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (minePresenter != null && tvValueMyGold != null) {
                        // The first refresh sets the text directly. Later ones animate the gain
                        // measured from coinCountSnapshot, which was saved on the last hide.
                        if (pendingGoldRefresh) {
                            updateGoldDisplay(false);
                        } else {
                            updateGoldDisplay(true);
                        }
                        pendingGoldRefresh = false; // 重置标志位
                    }
                    refreshUserLabels();
                    // Packet details are requested only until showLimitPacketCountdown has started
                    // a timer. onDestroyView clears that flag again.
                    if (!isLimitPacketStarted) {
                        // 请求限时红包详情
                        MinePacketDetailRequest minePacketDetailRequest = new MinePacketDetailRequest();
                        minePacketDetailRequest.setAppname(AppInfo2.getAppName());
                        minePacketDetailRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
                        minePresenter.getPacketDetail(minePacketDetailRequest);
                    }
                }
            }, 100L);
            // 请求展示底部广告
            bottomAdPresenter.showAd();
            // 调度广告刷新
            scheduleAdRefresh();
        } else {
            // 记录当前金币数
            if (minePresenter != null) {
                // This is the baseline that updateGoldDisplay(true) subtracts. With 500 saved here
                // and 650 on return, the flight shows +150.
                coinCountSnapshot = minePresenter.getCoinBalance();
            }
            // 取消广告刷新
            cancelAdRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page_mine;
    }

    public int getSecondaryLayoutId() {
        return 2131493054;
    }

    /**
     * Registers this fragment for the rows handled in onClick, fills the labels and number fonts,
     * and builds the three-column withdraw grid.
     */
    @Override
    public void initViews(View contentView) {
        mRlLimitPacket.setOnClickListener(this);
        rlFlyCoin.setOnClickListener(this);
        mRlMyCoin.setOnClickListener(this);
        mRlGetMoney.setOnClickListener(this);
        mRlMoneyStrategy.setOnClickListener(this);
        mCheckInNotice.setOnClickListener(this);

        mRlTargetStep.setOnClickListener(this);
        mRlSetting.setOnClickListener(this);
        mRlUserInfo.setOnClickListener(this);
        mConstraintNewMoney.setOnClickListener(this);
        mTvGetMoneyExplanation.setOnClickListener(this);

        refreshUserLabels();

        // 设置金币和现金数字的字体
        FontHelper.applyNumberFont(tvValueMyGold, tvValueMoney);

        showError("myTabPage");

        // The adapter shares withdrawItems. showWithdrawList and onMessageEvent change that list
        // in place and then only call notifyDataSetChanged.
        moneyAdapter = new RewardAdapter(R.layout.item_get_money_menu, withdrawItems);
        mRvGetMoneyValue.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvGetMoneyValue.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View itemView, int position) {

                GetListBean getListBean = (GetListBean) adapter.getItem(position);

                // Only items with status 1 react. If the balance is below the price, an error
                // dialog opens whose confirm switches to the home tab; otherwise the get-money
                // page opens.
                if (1 == getListBean.getStatus()) {
                    if (minePresenter.getCoinBalance() < getListBean.getPrice()) {
                        Dialog dialog = new GetMoneyErrorDialog(getActivity(), new GetMoneyErrorDialog.Callback() {
                            @Override
                            public void onConfirm() {
                                selectHomeTab();
                            }
                        });
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                    } else {
                        openGetMoney(userInfoPresenter);
                    }
                    // The tapped item is marked selected in both branches.
                    moneyAdapter.setSelectedId(getListBean.getId());
                    moneyAdapter.notifyDataSetChanged();
                }
            }
        });

        isFirstVisit = loadOnce();

        // 首次新用户展示
        StatisticsTracker.trackAdEvent("newPageShow",
                new String[]{"ifFirst", isFirstVisit ? "Firstin" : "UnFirstin", "pageEnter", "myTabPage"});

    }

    public void openCoinDetail() {
        ((BaseMvpActivity) getActivity()).startFragment(this, MyCoinDetailFragment.newInstance());
    }

    /**
     * A logged-out user is sent to login instead of the get-money page.
     */
    public void openGetMoney(IUserInfoPresenter userInfoPresenter) {

        if (userInfoPresenter.isLoggedIn()) {
            ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyFragment.newInstance());
        } else {
            LoginActivity.start(getActivity());
        }
    }

    public final void requestNewReward() {
        // Returns early when the view is not created yet.
        if (getView() == null) {
            return;
        }
        GetNewRewardRequest getNewRewardRequest = new GetNewRewardRequest();
        getNewRewardRequest.setAppname(AppInfo2.getAppName());
        getNewRewardRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        minePresenter.getNewReward(getNewRewardRequest);
    }

    @Override
    public void initListeners(View contentView) {

    }

    @Override
    public void initData() {
        requestNewReward();
        // Built once here. The reward callback asks the presenter for the packet reward instead of
        // changing the balance locally.
        videoAdLoader = new CoinTask(getActivity(), AppEnvironment.getInstance().getAdConfig().getVideoAdId(),
                16777216L,
                GiftAdBean.class, null, "limitCoinVideoad", null);
        videoAdLoader.setStatisticsSource("coinGet", "limitTimeCoin");
        videoAdLoader.setConfig(ConfigSwitch.getVideoAdConfig());
        videoAdLoader.setCallback(new CoinTask.Callback() {
            @Override
            public void onFailed(int reason) {
                // Every failure reason shows the same no-ad toast.
                ToastUtil.show(R.string.no_vail_ad);
            }

            @Override
            public void onReward(int addCoin, int balance, boolean isAddBalance) {
                MinePacketDetailRequest minePacketDetailRequest = new MinePacketDetailRequest();
                minePacketDetailRequest.setAppname(AppInfo2.getAppName());
                minePacketDetailRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
                minePresenter.getPacketReward(minePacketDetailRequest);
            }
        });
    }

    @Override
    public void createPresenters(List<BasePresenter> list) {
        // Each of the three presenters is added to the list handed in by the base fragment.
        // bottomAdPresenter must exist before setUserVisibleHint calls showAd on it.
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        minePresenter = new IMinePresenter(getActivity());
        list.add(userInfoPresenter);
        list.add(minePresenter);
        bottomAdPresenter = new AdLoader2(getActivity(),
                120,
                32768L,
                "mepagebottomad",
                null, null,
                "pageBottom",
                "mineTab"
        );
        list.add(bottomAdPresenter);
    }

    public void showCoinDialog(final int videoCoinAmount, int ttcoinValue) {

        // Preloading first gives the video the dialog's 2000 ms on screen to load before showAd.
        videoAdLoader.preload();
        View inflate = View.inflate(getActivity(), R.layout.dialog_coin_video, null);
        TextView tvTodayNum = inflate.findViewById(R.id.tvTodayNum);
        TextView tvTotalNum = inflate.findViewById(R.id.tvTotalNum);
        TextView tvTotalCash = inflate.findViewById(R.id.tvTotalCash);

        tvTodayNum.setText(String.valueOf(videoCoinAmount));
        // Both the coin total and its cash value come from the presenter's current balance.
        tvTotalNum.setText(String.valueOf(minePresenter.getCoinBalance()));
        tvTotalCash.setText(String.valueOf(MoneyFormatter.toMoney(minePresenter.getCoinBalance())));

        coinDialog = new AlertDialog.Builder(getActivity(), R.style.CustomDialog)
                .setView(inflate)
                .show();
        // The user cannot close the dialog; only the delayed task below dismisses it.
        coinDialog.setCanceledOnTouchOutside(false);
        coinDialog.setCancelable(false);
        // After 2000 ms the dialog closes, the video plays and the play event is recorded.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {

                coinDialog.dismiss();
                videoAdLoader.showAd(1, 0, 0, 0);
                StatisticsTracker.trackAdEvent("videoCoinVideoPlay");
            }
        }, 2000L);
    }

    public AlertDialog coinDialog;

    /**
     * Only one countdown runs at a time, because showLimitPacketCountdown cancels the previous
     * timer before replacing it.
     */
    public CountDownTimer limitPacketTimer;

    /**
     * Set by flyCoinToGold and cleared by FlyCoinEndTask 600 ms later, before the coins themselves
     * fly.
     */
    public boolean coinFlyInProgress = false;  // 防止重复触发

    /**
     * Built on the first result and reused by showCoinResultDialog; onDestroyView releases its
     * resources.
     */
    public InAppAdDialog coinResultDialog;

    public IUserInfoPresenter userInfoPresenter;
    public IMinePresenter minePresenter;
    public RewardAdapter moneyAdapter;
    @BindView(R.id.mRvGetMoneyValue)
    public RecyclerView mRvGetMoneyValue;
    @BindView(R.id.mIvBtnMoney)
    public ImageView mIvBtnMoney;
    @BindView(R.id.mTvGetMoneyExplanation)
    public TextView mTvGetMoneyExplanation;
    /**
     * Set when a withdraw item has isNew 1. Only onMessageEvent clears it, when an amount matches
     * no listed item.
     */
    public boolean hasNewMoneyItem;
    @BindView(R.id.mConstraintNewMoney)
    public ConstraintLayout mConstraintNewMoney;
    /**
     * Path animators of coins still flying. Each coin removes its own on end, and onDestroyView
     * cancels whatever remains.
     */
    public List<ValueAnimator> coinAnimators = new ArrayList<>();
    /**
     * Backing list of moneyAdapter. Items flagged as new are kept out of it.
     */
    public List<GetListBean> withdrawItems = new ArrayList<>();
    public List<AnimationDrawable> coinFrameAnimations = new ArrayList<>();    // 金币帧动画
    /**
     * Buffer that getPosTan writes into, reused by every coin's update listener.
     */
    public float[] coinPosition = new float[2];
    /**
     * Replaced on each playFlyCoinAnimation call, and the update listeners read this field rather
     * than a local copy.
     */
    public PathMeasure coinPathMeasure;
    /**
     * Set once a countdown starts, which stops setUserVisibleHint from requesting packet details
     * again.
     */
    public boolean isLimitPacketStarted;
    public int coinCountSnapshot;          // 页面隐藏时的金币数
    /**
     * True when the countdown started at zero or has finished. onClick checks it before opening
     * the coin dialog.
     */
    public boolean isLimitPacketReady;

    /**
     * 显示/隐藏限时红包入口
     *
     * @param isReady
     */
    @Override
    public void showLimitPacket(boolean isReady) {
        if (isReady) {
            mRlLimitPacket.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mRlLimitPacket, View.VISIBLE);
        } else {
            mRlLimitPacket.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mRlLimitPacket, View.GONE);
        }
    }
    /**
     * 显示倒计时
     *
     * @param time 倒计时
     */
    @Override
    public void showLimitPacketCountdown(Long time) {
        // Marks the countdown as started, so setUserVisibleHint stops requesting packet details.
        isLimitPacketStarted = true;
        // A positive time means the packet is not ready and sets the first-show flag. Zero or less
        // is ready at once, and the timer then finishes right away.
        if (time > 0L) {
            isLimitPacketReady = false;
            AppCache.setMineLimitPacketFirstShow(true);
        } else {
            isLimitPacketReady = true;
        }
        if (limitPacketTimer != null) {
            limitPacketTimer.cancel();
        }
        // Ticks every 1000 ms until time runs out.
        limitPacketTimer = new CountDownTimer(time, 1000L) {
            @Override
            public void onFinish() {
                // The entrance event fires only while the first-show flag is set, as a positive
                // start time sets it. The flag is cleared right after, so the event does not
                // repeat.
                if (AppCache.isMineLimitPacketFirstShow()) {
                    StatisticsTracker.trackAdEvent("videoCoinEntranceShow");
                    Logger4.debug("giomaidian", "videoCoinEntranceShow");
                }
                isLimitPacketReady = true;
                mTvLimitPacketDesc.setText("去领取");
                AppCache.setMineLimitPacketFirstShow(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Text updates only while the tab is visible. The next tick after returning brings
                // it current again.
                if (getUserVisibleHint()) {
                    mTvLimitPacketDesc.setText(formatCountdown(millisUntilFinished));
                }
            }
        };
        limitPacketTimer.start();
    }

    /**
     * Formats the time as minutes and seconds with two digits each, truncating milliseconds. For
     * example, 125900 ms is 125 s, giving 02:05, and 999 ms shows 00:00.
     */
    public final String formatCountdown(long millisUntilFinished) {
        long totalSeconds = millisUntilFinished / 1000;
        long totalMinutes = totalSeconds / 60;
        long minuteTens = totalMinutes / 10;
        long minuteUnits = totalMinutes % 10;
        long secondTens = totalSeconds % 60 / 10;
        long secondUnits = totalSeconds % 60 % 10;
        return "" + minuteTens + minuteUnits + ":" + secondTens + secondUnits;
    }
    /**
     * 提现列表
     *
     * @param dto
     */
    @Override
    public void showWithdrawList(GetMoneyListBean dto) {
        List<GetListBean> withdrawList = dto.getWithdrawLists();
        // The shared list is cleared before refilling, so the adapter sees only the new reply.
        withdrawItems.clear();
        for (GetListBean item : withdrawList) {
            // Items with isNew 1 are not listed and only turn on the separate new-user entry.
            if (item.getIsNew() == 1) {
                hasNewMoneyItem = true;
            } else {
                withdrawItems.add(item);
            }
        }
        // The new-user entry shows only when a new item has been seen and AppCache.isGetMoney() is
        // false.
        int visibility = hasNewMoneyItem && !AppCache.isGetMoney() ? View.VISIBLE : View.GONE;
        mConstraintNewMoney.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mConstraintNewMoney, visibility);
        // Below 1000 coins earned today, the button shows the earn-coins image and event label;
        // from 1000 up it shows the cash image.
        if (CoinRecordManager.getInstance(getActivity()).getTodayCoinTotal() < 1000) {
            mIvBtnMoney.setImageResource(R.drawable.icon_get_money_0_3);
            if (hasNewMoneyItem) {
                StatisticsTracker.trackAdEvent("CashNewUseronlyShow", new String[]{"buttonStatus", "goToGetCoins"});
            }
        } else {
            mIvBtnMoney.setImageResource(R.drawable.icon_get_money_1_5);
            if (hasNewMoneyItem) {
                StatisticsTracker.trackAdEvent("CashNewUseronlyShow", new String[]{"buttonStatus", "cash0.3"});
            }
        }
        // The adapter is null until initViews has run.
        if (moneyAdapter != null) {
            moneyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdEvent(int featureId, int featureAttr, int position, boolean restart) {

    }

    @Override
    public void onAdClose() {

        // Hides the whole ad parent, not only the container.
        if (mAdParent != null) {
            mAdParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mAdParent, View.GONE);
        }

    }

    @Override
    public void onAdShow(boolean hasAd, boolean isHighPrecision) {

        if (mAdParent != null) {
            mAdParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mAdParent, View.VISIBLE);
            if (hasAd) {
                // 有效广告时，设置带背景的样式
                mAdParent.setBackgroundResource(R.drawable.shape_mine_with_ad_bg);
            } else {
                // Without a valid ad, the parent stays visible but has no background.
                mAdParent.setBackground(null);
            }
        }

    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @Override
    public int[] getAdClickOffsets() {
        return new int[]{Gravity.BOTTOM | Gravity.RIGHT, 0, 30, 0, 4};
    }

    /**
     * Asks the bottom ad to show again and always returns false.
     */
    @Override
    public boolean canDismiss(int nth) {
        bottomAdPresenter.showAd();
        return false;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.mRlLimitPacket:
                // A tap before the packet is ready only records the click event.
                if (isLimitPacketReady) {
                    showCoinDialog(getVideoCoinAmount(), getVideoCoinReward());
                }
                StatisticsTracker.trackAdEvent("videoCoinEntranceClick");
                break;
            case R.id.mRlMyCoin:
                // Rows that need a login start LoginActivity and return without recording their
                // own click event.
                if (!userInfoPresenter.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    StatisticsTracker.trackAdEvent("userLoginShow", new String[]{"pageEnter", "myTabPage"});
                    return;
                }
                openCoinDetail();
                StatisticsTracker.trackAdEvent("coinClick", new String[]{"pageEnter", "myTabPage"});
                break;
            case R.id.mRlGetMoney:
                if (!userInfoPresenter.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    StatisticsTracker.trackAdEvent("userLoginShow", new String[]{"pageEnter", "myTabPage"});
                    return;
                }
                // Cash-out requires 1000 coins earned today; below that only a toast is shown.
                if (CoinRecordManager.getInstance(getActivity()).getTodayCoinTotal() < 1000) {
                    showToast("今天赚够1000金币才可提现");
                    return;
                }
                openGetMoney(userInfoPresenter);
                StatisticsTracker.trackAdEvent("cashClick", new String[]{"pageEnter", "myTabPage"});
                break;
            case R.id.mRlMoneyStrategy:
                ((BaseMvpActivity) getActivity()).startFragment(this, MakeMoneyStrategyFragment.newInstance());
                break;
            case R.id.mCheckInNotice:
                if (!userInfoPresenter.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    StatisticsTracker.trackAdEvent("userLoginShow", new String[]{"pageEnter", "myTabPage"});
                    return;
                }
                // A logged-in tap does nothing more here.
                break;

            case R.id.mRlTargetStep:
                if (!userInfoPresenter.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    StatisticsTracker.trackAdEvent("userLoginShow", new String[]{"pageEnter", "myTabPage"});
                    return;
                }
                // Posts a ValueHolder, the event type that onStepTargetEvent handles.
                EventBus2.getInstance().post(new ValueHolder(0));
                break;
            case R.id.mRlSetting:
                ((BaseMvpActivity) getActivity()).startFragment(this, SettingFragment.newInstance());
                break;

            case R.id.mRlUserInfo:
                if (userInfoPresenter.isLoggedIn()) {
                    ((BaseMvpActivity) getActivity()).startFragment(this, PersonPageFragment.newInstance());
                } else {
                    LoginActivity.start(getActivity());
                    StatisticsTracker.trackAdEvent("userLoginShow", new String[]{"pageEnter", "myTabPage"});
                }
                break;
            case R.id.mTvGetMoneyExplanation:
                ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyExplanationFragment.newInstance());
                break;
            case R.id.mConstraintNewMoney:
                // Uses the same 1000-coin split as the button image. Below it the user goes to the
                // home tab to earn; otherwise the get-money page opens.
                if (CoinRecordManager.getInstance(getActivity()).getTodayCoinTotal() < 1000) {
                    selectHomeTab();
                    StatisticsTracker.trackAdEvent("CashNewUseronlyClick", new String[]{"buttonStatus", "goToGetCoins"});
                } else {
                    openGetMoney(userInfoPresenter);
                    StatisticsTracker.trackAdEvent("CashNewUseronlyClick", new String[]{"buttonStatus", "cash0.3"});
                }
                break;
            default:
                break;
        }
    }

    public final void selectHomeTab() {
        Activity activity = getActivity();
        // Does nothing when detached or finishing, because the bottom bar lives in the activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewBottomNavigation navigation = activity.findViewById(R.id.viewBottomBar_main);
        if (navigation != null) {
            navigation.setCurrentTab(0);

        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Shows the new-user entry whenever AppCache.isGetMoney() is false, without checking
        // hasNewMoneyItem as showWithdrawList does.
        if (mConstraintNewMoney != null) {
            int visibility = !AppCache.isGetMoney() ? View.VISIBLE : View.GONE;
            mConstraintNewMoney.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mConstraintNewMoney, visibility);
            if (CoinRecordManager.getInstance(getActivity()).getTodayCoinTotal() < 1000) {
                mIvBtnMoney.setImageResource(R.drawable.icon_get_money_0_3);
            } else {
                mIvBtnMoney.setImageResource(R.drawable.icon_get_money_1_5);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(Placeholder event) {
        //用户等级变化，再请求限时红包详情
        MinePacketDetailRequest minePacketDetailRequest = new MinePacketDetailRequest();
        minePacketDetailRequest.setAppname(AppInfo2.getAppName());
        minePacketDetailRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        // Unlike setUserVisibleHint, this request is not gated by isLimitPacketStarted.
        minePresenter.getPacketDetail(minePacketDetailRequest);
    }

    /**
     * The step-target row: opens the step-target dialog at the user's current target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepTargetEvent(ValueHolder event) {
        // Needs non-null user info. The click path posts this event only after the login check.
        SetStepTargetFragment.newInstance(userInfoPresenter.getUserInfo().getTargetStepNumber())
                .show(getFragmentManager(), "setStepTargetFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(ConfigReadyEvent event) {
        // Sets the gold text directly without a flight and refetches the withdraw options.
        refreshUserLabels();
        updateGoldDisplay(false);
        requestNewReward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        // Same refresh as onConfigChanged, so a logout shows the logged-out labels and balance at
        // once.
        refreshUserLabels();
        updateGoldDisplay(false);
        requestNewReward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateLeastMoneyEvent event) {
        // Non-positive amounts are ignored.
        if (event.amount <= 0) {
            return;
        }
        boolean isUsed = false;
        if (withdrawItems != null) {
            // Removes the first listed item with a matching amount. The break right after removal
            // stops the for-each from continuing over the changed list.
            for (GetListBean item : withdrawItems) {
                if (event.amount == item.getAmount()) {
                    withdrawItems.remove(item);
                    isUsed = true;
                    break;
                }
            }
        }
        if (isUsed) {
            if (moneyAdapter != null) {
                moneyAdapter.notifyDataSetChanged();
            }
        } else {
            // When no listed item matches, the new-user entry is hidden and its flag cleared.
            hasNewMoneyItem = false;
            mConstraintNewMoney.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mConstraintNewMoney, View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUserInfoEvent event) {
        UserInfo userInfo = event.getUserInfo();
        // The event's user info is only checked for null. The labels are read again from
        // userInfoPresenter.
        if (userInfo == null) {
            return;
        }
        refreshUserLabels();
    }

    @Override
    public void updateGoldDisplay(boolean withAnimation) {
        if (withAnimation) {
            // The gain is measured against the balance saved at the last hide. With 1200 now and
            // 1000 saved, addCount is 200, flown as 2 coins; the texts update when those coins
            // land.
            int addCount = minePresenter.getCoinBalance() - coinCountSnapshot;//增加的金币数量
            // No gain, or a loss, sets both texts directly.
            if (addCount > 0) {
                // 启动金币飞入动画
                flyCoinToGold(addCount, 2);
            } else {
                tvValueMyGold.setText(String.valueOf(minePresenter.getCoinBalance()));
                double cashVal = MoneyFormatter.toMoney(minePresenter.getCoinBalance());
                tvValueMoney.setText(String.format("¥ %s", cashVal));
            }
        } else {
            // 直接更新显示
            tvValueMyGold.setText(String.valueOf(minePresenter.getCoinBalance()));
            double cashVal = MoneyFormatter.toMoney(minePresenter.getCoinBalance());
            tvValueMoney.setText(String.format("¥ %s", cashVal));

        }

    }

    /**
     * 金币飞入动画主逻辑
     *
     * @param addCount 新增金币数量
     * @param count    飞入的金币个数
     */
    public final void flyCoinToGold(int addCount, int count) {
        // 防止重复触发：正在播放时忽略新请求
        if (coinFlyInProgress) return;
        // The flag covers only the 600 ms banner phase. FlyCoinEndTask clears it before the coins
        // fly, so a later request can start while coins are still in the air.
        coinFlyInProgress = true;

        rlFlyCoin.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlFlyCoin, View.VISIBLE);
        // Raises the banner above its sibling views.
        rlFlyCoin.bringToFront();
        tvCoinDialogValue.setText("+" + addCount + "金币");

        // After 600 ms FlyCoinEndTask hides the banner and starts count coins.
        ThreadPool.runUITask(new FlyCoinEndTask(this, count), 600L);
    }

    /**
     * 渲染金币飞入路径动画
     * @param isLastCoin    是否为最后一个金币
     * @param sequentialIdx 当前金币序号
     */
    public final void playFlyCoinAnimation(boolean isLastCoin, int sequentialIdx) {

        // Each coin is a new ImageView added to rlContainer and removed when its own animation
        // ends.
        ImageView ivCoin = new ImageView(getActivity());

        AnimationDrawable coinAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.coin);
        // 存入成员列表，供动画结束时释放
        coinFrameAnimations.add(coinAnim);
        ivCoin.setImageDrawable(coinAnim);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Added with no position rules, so the coin sits at the container's top left and its
        // translation equals the path coordinates.
        rlContainer.addView(ivCoin, params);

        coinAnim.start();

        int[] containerLoc = new int[2];
        rlContainer.getLocationInWindow(containerLoc);

        int[] iconLoc = new int[2];
        ivCoinLab.getLocationInWindow(iconLoc);
        int[] targetLoc = new int[2];
        ivMyGold.getLocationInWindow(targetLoc);

        // Window locations minus the container's origin give container-local points. An icon at
        // 300,900 in a container at 0,200 starts at 300,700.
        float fromX = iconLoc[0] - containerLoc[0];
        float fromY = iconLoc[1] - containerLoc[1];
        float toX = targetLoc[0] - containerLoc[0];
        float toY = targetLoc[1] - containerLoc[1];
        // 创建二次贝塞尔曲线路径
        Path bezierPath = new Path();
        bezierPath.moveTo(fromX, fromY);
        // The control point is at the horizontal midpoint and the start height, so the coin leaves
        // sideways and then curves toward the gold icon.
        bezierPath.quadTo((fromX + toX) / 2, fromY, toX, toY);

        coinPathMeasure = new PathMeasure(bezierPath, false);

        // Animates the distance along the path from 0 to its length. getPosTan turns each distance
        // into a point.
        ValueAnimator pathAnimator = ValueAnimator.ofFloat(0, coinPathMeasure.getLength());
        pathAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pathAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (Float) animation.getAnimatedValue();
                coinPathMeasure.getPosTan(currentValue, coinPosition, null);
                ivCoin.setTranslationX(coinPosition[0]);
                ivCoin.setTranslationY(coinPosition[1]);
            }
        });
        coinAnimators.add(pathAnimator);

        // 按序号选择三种飞入效果之一
        AnimatorSet animatorSet = new AnimatorSet();
        // The index modulo 3 picks the effect: step 1 uses case 1, step 2 uses case 2 and step 3
        // uses case 0.
        int variant = (sequentialIdx % 3);
        switch (variant) {
            case 0:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(ivCoin, "scaleX", 1.0f, 0.85f, 0.6f),
                        ObjectAnimator.ofFloat(ivCoin, "scaleY", 1.0f, 0.85f, 0.6f),
                        ObjectAnimator.ofFloat(ivCoin, "rotation", 0f, 45f, 90f, 180f),
                        pathAnimator
                );
                break;
            case 1:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(ivCoin, "scaleX", 0.85f, 0.7f, 0.5f),
                        ObjectAnimator.ofFloat(ivCoin, "scaleY", 0.85f, 0.7f, 0.5f),
                        ObjectAnimator.ofFloat(ivCoin, "rotation", 60f, 90f, 120f, 180f),
                        pathAnimator
                );
                break;
            case 2:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(ivCoin, "scaleX", 0.8f, 0.7f, 0.6f),
                        ObjectAnimator.ofFloat(ivCoin, "scaleY", 0.8f, 0.7f, 0.6f),
                        ObjectAnimator.ofFloat(ivCoin, "rotation", 25f, 50f, 75f, 150f),
                        pathAnimator
                );
                break;
        }
        // The set duration of 880 ms applies to every child, including the path animator.
        animatorSet.setDuration(880L);

        animatorSet.start();

        // 监听动画结束事件
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes this coin's animator, frames and view, so the lists hold only coins
                // still flying.
                coinAnimators.remove(pathAnimator);

                // 释放单个金币帧动画
                AnimHelper.releaseFrames(coinAnim);
                coinFrameAnimations.remove(coinAnim);
                // 动画完成后从容器中移除
                rlContainer.removeView(ivCoin);
                Logger4.info("removeView：", "飞金币了。。");

                // Each landing coin animates the gold text to the current balance. The cash text
                // follows when that number animation ends.
                AnimHelper.animateNumber(tvValueMyGold, minePresenter.getCoinBalance(), 0L, new AnimHelper.OnAnimEndListener() {
                    @Override
                    public void onAnimEnd() {
                        double cashVal = MoneyFormatter.toMoney(minePresenter.getCoinBalance());
                        tvValueMoney.setText("¥ " + cashVal);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger4.debug("minePageFragment", "onResume");
        if (coinResultDialog != null) {
            coinResultDialog.pauseAd();
        }

    }

    @Override
    public void onDestroyView() {
        // Stops pending ad refresh posts before the view goes away.
        cancelAdRefresh();
        if (limitPacketTimer != null) {
            limitPacketTimer.cancel();
            // Clearing the flag lets the next view request packet details and start a new
            // countdown.
            isLimitPacketStarted = false;
        }
        if (coinResultDialog != null) {
            coinResultDialog.releaseResources();
        }
        // Listeners are removed before cancel, so a cancelled path animator stops moving its coin
        // view.
        if (coinAnimators != null && coinAnimators.size() != 0) {
            for (ValueAnimator item : coinAnimators) {
                item.removeAllUpdateListeners();
                item.removeAllListeners();
                item.cancel();
            }
        }
        super.onDestroyView();
    }

    public int getVideoCoinAmount() {
        return videoCoinAmount;
    }

    public int getVideoCoinReward() {
        return videoCoinReward;
    }

    @Override
    public void setVideoCoinAmount(int coins) {
        // Read back by getVideoCoinAmount when the ready packet is tapped.
        videoCoinAmount = coins;
    }

    @Override
    public void setVideoCoinReward(int reward) {
        videoCoinReward = reward;
    }

    @Override
    public void showVideoCoinResult(int addCoin) {
        // Shows the credited coins in the shared result dialog under the limitTimeCoin position.
        showCoinResultDialog(123, addCoin, "limitTimeCoin");
        StatisticsTracker.trackAdEvent("videoCoinVideoResult");

    }

    public final void showCoinResultDialog(int hintType, int coinAmount, String positionId) {
        // The first call builds and shows the dialog with hintType. Later calls refill the same
        // dialog through update, using hint type 110 instead of hintType.
        if (coinResultDialog == null) {
            coinResultDialog = new CoinResultDialogBuilder(getActivity(), hintType)
                    .setCoinAmount(coinAmount)
                    .setDoubleEnabled(false)
                    .setAdPosition(
                            "coinResultBottom",
                            positionId)
                    .setListener(this)
                    .build();
            coinResultDialog.show();
        } else {
            new CoinResultDialogBuilder(getActivity(), 110)
                    .setCoinAmount(coinAmount)
                    .setDoubleEnabled(false)
                    .setAdPosition(
                            "coinResultBottom",
                            positionId)
                    .update(coinResultDialog)
                    .show();
        }
    }

    /**
     * The last dialog shown, kept so a second one is not opened while it is visible.
     */
    public NotificationPermissionDialogFragment notificationPermissionDialog;

    /**
     * 显示通知权限弹窗
     * 未关闭弹窗且未开启通知时显示
     */
    public void showNotificationPermissionDialog() {
        // 检查是否应该显示弹窗：未被关闭 且 未开启通知
        if (!AppCache.isShowNotificationDialog() && !NotificationSettingsHelper.isNotificationEnabled(getActivity())) {
            // 检查弹窗是否已经显示
            if (notificationPermissionDialog != null && notificationPermissionDialog.isVisible()) {
                return;
            }

            // 显示通知权限弹窗
            notificationPermissionDialog = NotificationPermissionDialogFragment.newInstance();
            // Not cancelable, so back or an outside tap does not close it.
            notificationPermissionDialog.setCancelable(false);
            FragmentManager fragmentManager = getFragmentManager();
            notificationPermissionDialog.show(fragmentManager, "NotificationPermissionDialogFragment");
            VdsAgent.showDialogFragment(notificationPermissionDialog, fragmentManager, "NotificationPermissionDialogFragment");
        }
    }

}
