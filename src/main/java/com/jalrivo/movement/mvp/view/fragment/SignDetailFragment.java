/*
 * Runs the daily sign-in page: a seven-column grid of per-day coin rewards, the current sign
 * count, a reminder toggle, a web banner and an ad slot. createPresenters builds the presenter and
 * the ad loader, and initData then requests sign data and loads an ad. Results come back through
 * showSignData, which also opens the coin result dialog, or through showSignDataAndSort, which
 * sorts the days and may ask for the task list. Both refill the one list instance shared with the
 * grid adapter. The coin result dialog reports its close through canDismiss, which can open the
 * reminder dialog.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.AdHost;
import com.jalrivo.movement.AdLoader2;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.CoinResultDialogBuilder;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.DensityUtils;
import com.jalrivo.movement.IMakeMoneyView;
import com.jalrivo.movement.InAppAdDialog;
import com.jalrivo.movement.R;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.request.UserSignRequest;
import com.jalrivo.movement.bean.response.CoinLayoutParams;
import com.jalrivo.movement.bean.response.PermissionToCoinResponse;
import com.jalrivo.movement.bean.response.SignCoinsInfoBean;
import com.jalrivo.movement.bean.response.TaskResponse;
import com.jalrivo.movement.bean.response.UserSignResponse;
import com.jalrivo.movement.mvp.presenter.IMakeMoneyPresenter;
import com.jalrivo.movement.mvp.view.activity.BrowserActivity;
import com.jalrivo.movement.mvp.view.adapter.SignListAdapter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ui.RoundImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 签到详情页
 */

public class SignDetailFragment extends BaseMvpFragment implements IMakeMoneyView, AdHost, InAppAdDialog.DialogListener {

    /**
     * These views are assigned by SignDetailFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.status_bar_view)
    public View statusBarView;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_tips_1)
    public TextView tvTips1;
    @BindView(R.id.tv_tips_2)
    public TextView tvTips2;
    @BindView(R.id.tv_tips_3)
    public TextView tvTips3;
    @BindView(R.id.tv_sign1)
    public TextView tvSign1;
    @BindView(R.id.tv_sign_count)
    public TextView tvSignCount;
    @BindView(R.id.tv_sign2)
    public TextView tvSign2;
    @BindView(R.id.recycler_sign)
    public RecyclerView recyclerSign;
    @BindView(R.id.switch_remind_me)
    public ImageView switchRemindMe;
    @BindView(R.id.rl_sign)
    public RelativeLayout rlSign;
    @BindView(R.id.banner_ad)
    public RoundImageView bannerAd;
    @BindView(R.id.ad_container)
    public FrameLayout mAdContainer;
    @BindView(R.id.gold_info_ad_parent)
    public FrameLayout mAdParent;
    @BindView(R.id.ad_tab)
    public View mAdTabView;

    /**
     * Created in createPresenters and added to the same presenter list as makeMoneyPresenter.
     */
    public AdLoader2 adLoader;
    public IMakeMoneyPresenter makeMoneyPresenter;
    /**
     * The same instance is handed to the adapter in initViews. It is only ever cleared and
     * refilled, never reassigned, so the adapter always reads the current days.
     */
    public List<SignCoinsInfoBean> signCoinsInfos = new ArrayList<>();
    public SignListAdapter signListAdapter;
    public UserSignResponse signResponse;
    /**
     * The last sign count from a response. It is 0 if initViews runs before any response arrives.
     */
    public int signCount;
    /**
     * Built on the first showCoinResultDialog call and reused afterwards. It is released in
     * onDestroyView.
     */
    public InAppAdDialog coinResultDialog;
    public SignRemideFragment signRemindDialog;

    @Override
    public void createPresenters(List<BasePresenter> presenterList) {
        makeMoneyPresenter = new IMakeMoneyPresenter(getActivity());
        presenterList.add(makeMoneyPresenter);
        adLoader = new AdLoader2(getActivity(), 120, 16L, "checkinPagead",
                null, null, "checkinPage", "checkin");
        presenterList.add(adLoader);
    }

    @Override
    public void initData() {
        // requestSignData dereferences makeMoneyPresenter without a check, hence this guard.
        if (makeMoneyPresenter != null) {
            //请求签到数据
            requestSignData(true);
        }
        // The ad is sized from the screen width. For example, a width of 1080 gives 1048 by 1040.
        // adLoader is used unchecked, so createPresenters must already have run.
        int width = DensityUtils.getScreenWidth() - 32;
        int height = width - 8;
        adLoader.loadAd(getActivity(), width, height);
    }

    /**
     * 请求签到数据
     *
     * @param isRefresh
     */
    public final void requestSignData(boolean isRefresh) {
        // Sends the current user's uuid and the app name. isRefresh is passed to the presenter
        // unchanged, and nothing is returned here.
        UserSignRequest request = new UserSignRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname(AppInfo2.getAppName());
        makeMoneyPresenter.requestSign(request, isRefresh);
    }

    @Override
    public void initViews(View rootView) {
        // Seven columns, so the day entries wrap after every seventh item.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 7);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // 设置recyclerview布局方式为竖直布局
        recyclerSign.setLayoutManager(layoutManager);
        // The adapter receives the sign count as it is now. Later counts are pushed in through
        // setCheckedDays.
        signListAdapter = new SignListAdapter(getActivity(), signCount, signCoinsInfos);
        recyclerSign.setAdapter(signListAdapter);
        recyclerSign.setNestedScrollingEnabled(false);
        recyclerSign.setHasFixedSize(true);

        // An empty stored reminder time means no reminder is set, and that choice selects the
        // switch icon. onResume repeats the same check so the icon follows changes made while the
        // page was away.
        if (TextUtils.isEmpty(AppCache.getSignRemindTime())) {
            switchRemindMe.setImageResource(2131231399);
        } else {
            switchRemindMe.setImageResource(2131231400);
        }
        StatisticsTracker.trackAdEvent("checkInPageShow");
        StatisticsTracker.trackAdEvent("checkinPageh5BannerShow");
    }

    @Override
    public void initListeners(View rootView) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_detail;
    }

    @OnClick({R.id.iv_back, R.id.switch_remind_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.switch_remind_me:
                // The switch only opens the dialog when no reminder is stored. When one exists,
                // the click does nothing here.
                if (TextUtils.isEmpty(AppCache.getSignRemindTime())) {
                    // false skips the auto-show check inside showSignRemindDialog. The check just
                    // made above already covers it.
                    showSignRemindDialog(false);
                }

                break;

        }
    }

    @OnClick(R.id.banner_ad)
    public void onBannerAdClick() {
        StatisticsTracker.trackAdEvent("checkinPageh5BannerClick");
        StatisticsTracker.trackAdEvent("checkInAD2Click");
        String url = "https://i.iwanbei.cn/activities?appKey=YOUR_APP_KEY&appEntrance=3&business=money";
        BrowserActivity.start(getActivity(),
                url,
                -10001, getString(R.string.app_name));
    }

    @Override
    public void onDestroyView() {
        // The dialog's resources are released before the base class tears down the view.
        if (coinResultDialog != null) {
            coinResultDialog.releaseResources();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(AppCache.getSignRemindTime())) {
            switchRemindMe.setImageResource(2131231399);
        } else {
            switchRemindMe.setImageResource(2131231400);
        }
        // If the coin result dialog is still showing when the page resumes, its ad is paused.
        if (coinResultDialog != null && coinResultDialog.isShowing())
            coinResultDialog.pauseAd();
    }

    @Override // 签到
    public void showSignData(UserSignResponse response) {
        // The coin result dialog is shown before the grid refresh, using this response's coin
        // layout parameters.
        signCount = response.getSignCount();
        List<SignCoinsInfoBean> sign_coins = response.getSignCoinsInfo();
        CoinLayoutParams layoutParams = response.getCoinLayoutParam();
        showCoinResultDialog(signCount, response.getObtainCoin(),
                layoutParams.isDisplayIncentiveVideo(), layoutParams.getMultiple(),
                layoutParams.getActiveCoin(), layoutParams.getActiveCoinPage());
        signResponse = response;
        // When the response carries no days, the grid is emptied but setCheckedDays keeps its old
        // value. notifyDataSetChanged still runs, so the empty grid is drawn.
        signCoinsInfos.clear();
        if (sign_coins != null) {
            signCoinsInfos.addAll(sign_coins);
            signListAdapter.setCheckedDays(signCount);
        }
        signListAdapter.notifyDataSetChanged();
        showSignCount(response);

    }

    @Override //请求签到信息
    public void showSignDataAndSort(UserSignResponse response) throws ParseException {
        signCount = response.getSignCount();
        List<SignCoinsInfoBean> sign_coins = response.getSignCoinsInfo();
        if (sign_coins != null) {
            // Sorts the response's own list in place by ascending day number. Days with equal
            // numbers keep their order, because Collections.sort is stable.
            Collections.sort(sign_coins, new Comparator<SignCoinsInfoBean>() {
                @Override
                public int compare(SignCoinsInfoBean o1, SignCoinsInfoBean o2) {
                    if (o1.getDays() > o2.getDays())
                        return 1;
                    else if (o1.getDays() == o2.getDays())
                        return 0;
                    else
                        return -1;
                }
            });
        }
        signResponse = response;
        signCoinsInfos.clear();
        if (sign_coins != null) {
            signCoinsInfos.addAll(sign_coins);
            signListAdapter.setCheckedDays(signCount);
            signListAdapter.notifyDataSetChanged();
        }
        showSignCount(response);
        // A ParseException here reaches the caller only after the grid and the count have already
        // been updated.
        Date startDate = DateUtils.parse(signResponse.getSignStartDate(), "yyyy-MM-dd");
        Date curDate = DateUtils.currentDate("yyyy-MM-dd");

        // Adding 1 makes the span count its start day as well. When the span is longer than the
        // server's sign count, the task list is requested again.
        int daysCount = DateUtils.daysBetween(startDate, curDate) + 1;
        //刷新领取任务列表
        if (daysCount > signResponse.getSignCount()) {
            makeMoneyPresenter.requestTaskList();
        }
    }

    @Override
    public void onTaskList(List<TaskResponse> tasks) {

    }

    @Override
    public void onPermissionCoin(PermissionToCoinResponse response) {

    }

    @Override
    public void onCoinVisible(boolean visible) {

    }

    @Override
    public int[] getAdMargins() {
        return new int[]{Gravity.BOTTOM | Gravity.RIGHT, 0, 30, 0, 4};
    }

    @Override
    public void onAdResult(int code, int msg) {

    }

    @Override
    public void onAdVisibility(boolean visible) {

    }

    @Override
    public boolean canDismiss(int type) {
        // 107 is the type given to CoinResultDialogBuilder, so closing the coin result dialog
        // offers the reminder. Passing true means it only appears when no reminder is stored. The
        // ad loader is told of every dismissal, and false is returned for every type.
        if (type == 107) {
            showSignRemindDialog(true);
        }
        adLoader.onDialogDismiss();
        return false;
    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdProgress(int second) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdEvent(int id, int event, int type, boolean reward) {

    }

    @Override
    public void onAdStatusChanged(int status) {

    }

    @Override
    public void onAdCountChanged(int count) {

    }

    @Override
    public void onAdError(int code) {

    }

    @Override
    public int getAdLayoutId() {
        return R.layout.x5_ad_view;
    }

    @Override
    public void onAdViewReady(View adView) {

    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @Override
    public void showAdTab(boolean abTest, boolean showAdTab) {
        // Only mAdParent is null-checked. Both the tab and the parent are made visible, and each
        // change is also reported to the GrowingIO agent. abTest decides between the tab
        // background and none.
        if (mAdParent != null) {
            mAdTabView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mAdTabView, View.VISIBLE);
            mAdParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mAdParent, View.VISIBLE);
            if (abTest) {
                mAdParent.setBackgroundResource(R.drawable.bg_gift_ad_tab);
            } else {
                mAdParent.setBackground(null);
            }
        }
    }

    /**
     * The checks run in order. With no view, nothing happens. A visitor sees "0" even when
     * response is null. A null response leaves the text unchanged. Otherwise the response's count
     * is shown, not the signCount field.
     */
    public void showSignCount(UserSignResponse response) {
        if (tvSignCount == null) {
            return;
        }
        if (UserManager.getInstance().isVisitor()) {
            tvSignCount.setText("0");
            return;
        }
        if (response == null) {
            return;
        }
        int signCount = response.getSignCount();
        tvSignCount.setText(String.valueOf(signCount));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The banner-show event is recorded each time the page becomes visible, in addition to the
        // one recorded in initViews.
        if (isVisibleToUser) {
            StatisticsTracker.trackAdEvent("checkinPageh5BannerShow");
        }
    }

    public final void showCoinResultDialog(int signCount, int obtainCoin, boolean displayIncentiveVideo, int multiple, int activeCoin, int activeCoinPage) {
        // The first call builds the dialog with this fragment as listener and shows it. Later
        // calls build fresh parameters and apply them to the existing dialog through update.
        // setListener is only called on the first build.
        if (coinResultDialog == null) {
            coinResultDialog = new CoinResultDialogBuilder(getActivity(), 107)
                    .obtainCoin(obtainCoin)
                    .displayIncentiveVideo(displayIncentiveVideo)
                    .multiple(multiple)
                    .signCount(signCount)
                    .activeCoin(activeCoin)
                    .activeCoinPage(activeCoinPage)
                    .setTags("coinResultBottom", "checkin")
                    .setListener(this)
                    .build();
            coinResultDialog.show();
        } else {
            new CoinResultDialogBuilder(getActivity(), 107)
                    .obtainCoin(obtainCoin)
                    .displayIncentiveVideo(displayIncentiveVideo)
                    .multiple(multiple)
                    .signCount(signCount)
                    .activeCoin(activeCoin)
                    .activeCoinPage(activeCoinPage)
                    .setTags("coinResultBottom", "checkin")
                    .update(coinResultDialog)
                    .show();
        }
    }

    public final void showSignRemindDialog(boolean isAutoShow) {
        // Prevents stacking a second reminder dialog while one is visible.
        if (signRemindDialog != null && signRemindDialog.isVisible()) {
            return;
        }
        // On the automatic path, the dialog is skipped when a reminder time is already stored.
        if (isAutoShow) {
            String pushDate = AppCache.getSignRemindTime();
            if (!TextUtils.isEmpty(pushDate)) return;
        }
        signRemindDialog = SignRemideFragment.newInstance();
        // Not cancelable, so back presses and outside touches do not close it.
        signRemindDialog.setCancelable(false);
        FragmentManager fragmentManager = getFragmentManager();
        signRemindDialog.show(fragmentManager, "SignRemideFragment");
        // Reports the dialog show to the GrowingIO agent, after the normal show call.
        VdsAgent.showDialogFragment(signRemindDialog, fragmentManager,
                "SignRemideFragment");
    }
}
