/*
 * Runs the withdrawal screen. It shows the coin balance and its money value, lists withdrawal
 * options in a three-column grid, and starts a withdrawal through a rewarded ad. createPresenters
 * sets up the presenter and the ad loader, which initViews then uses to read the balance and
 * request the option list. The MoneyTimeView methods fill the list, update the balance, remove a
 * spent option, open the error or success dialog, or push the in-progress page. cashAmount is set
 * by tapping an option and read by the withdraw button.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.AdListener;
import com.jalrivo.movement.AdLoader;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.BaseListAdapter;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.DelayedTask;
import com.jalrivo.movement.MoneyFormatter;
import com.jalrivo.movement.MoneyTimeView;
import com.jalrivo.movement.RewardAdapter;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.GetMoneyTimeBean;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.response.GetListBean;
import com.jalrivo.movement.mvp.presenter.IGetMoneyPresenter;
import com.jalrivo.movement.widget.ViewBottomNavigation;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class GetMoneyFragment extends BaseMvpFragment
    implements GetMoneyErrorDialog.Callback, MoneyTimeView, AdListener, View.OnClickListener {
  public TextView amountText;
  public RecyclerView recyclerView;
  public RewardAdapter adapter;
  public RelativeLayout withdrawLayout;
  public RelativeLayout recordLayout;
  public TextView withdrawText;
  public TextView titleText;
  public TextView balanceText;
  public TextView moneyText;
  /**
   * Zero until an option with status 1 is tapped; the withdraw branch needs 100 coins for each
   * unit of it.
   */
  public int cashAmount;
  public AdLoader rewardAd;
  public ImageView backButton;
  public IGetMoneyPresenter presenter;
  public View hintLayout;
  public ImageView hintIcon;

  public static GetMoneyFragment newInstance() {
    Bundle args = new Bundle();
    GetMoneyFragment fragment = new GetMoneyFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutId() {
    return 2131493046;
  }

  @Override public void initImmersionBar() {
    super.initImmersionBar();

    ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
  }

  @Override public void initData() {

  }

  @Override public void initListeners(View view) {

  }

  /**
   * Relies on createPresenters having set presenter already, since refreshBalance and
   * submitCashRequest call it here.
   */
  @Override public void initViews(View view) {
    recyclerView = view.findViewById(2131297781);
    titleText = view.findViewById(2131298275);
    moneyText = view.findViewById(2131298091);
    amountText = view.findViewById(2131298149);
    balanceText = view.findViewById(2131298308);
    backButton = view.findViewById(2131296679);
    withdrawLayout = view.findViewById(2131296365);
    recordLayout = view.findViewById(2131297721);
    withdrawText = view.findViewById(2131297991);
    hintLayout = view.findViewById(2131298377);
    hintIcon = view.findViewById(2131296677);

    backButton.setOnClickListener(this);
    withdrawLayout.setOnClickListener(this);
    recordLayout.setOnClickListener(this);
    hintLayout.setOnClickListener(this);
    hintIcon.setOnClickListener(this);

    showTitle();
    refreshBalance();

    onRetry();

    submitCashRequest();

    StatisticsTracker.trackAdEvent("cashPageShow");

    showError("cashPage");
  }

  public void showTitle() {
    titleText.setText("余额提现");
  }

  @Override public void createPresenters(List<BasePresenter> mPresenters) {
    presenter = new IGetMoneyPresenter(getActivity());
    mPresenters.add(presenter);

    rewardAd = new AdLoader(getActivity(), 131072L, "getCashad",
        "getCashad", null, null);
    mPresenters.add(rewardAd);
  }

  public void refreshBalance() {
    int amount = presenter.getCoinCount();
    balanceText.setText(String.valueOf(amount));
    moneyText.setText(String.valueOf(MoneyFormatter.toMoney(amount)));
  }

  @Override public void showToast(String error) {
    super.showToast(error);
  }

  @Override public void showEmpty() {
    GetMoneySuccessDialog successDialog = new GetMoneySuccessDialog(getActivity(), this);
    successDialog.show();
  }

  @Override public void showList(List<GetListBean> listBeans) {
    adapter = new RewardAdapter(2131493101, listBeans);
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseListAdapter adapter, View view, int position) {
        GetListBean getBean = (GetListBean) adapter.getItem(position);
        // Only items with status 1 respond to a tap. Choosing one stores its amount, marks its id
        // as selected, redraws the grid and shows its price.
        if (getBean.getStatus() == 1) {
          cashAmount = getBean.getAmount();
          GetMoneyFragment.this.adapter.setSelectedId(getBean.getId());
          GetMoneyFragment.this.adapter.notifyDataSetChanged();
          showAmount2(getBean.getPrice());
        }
      }
    });
  }

  public void showAmount2(int amount) {
    amountText.setText(String.valueOf(amount));
  }

  @Override public void showProgress(int coins) {
    balanceText.setText(String.valueOf(coins));
    moneyText.setText(String.valueOf(MoneyFormatter.toMoney(coins)));
  }

  @Override public void showCountdown(int gap) {
    withdrawText.setText("立即提现");
  }

  @Override public void showAmount(int amount) {
    // Does nothing until showList has built an adapter, or while its data is null or empty.
    BaseListAdapter adapter = this.adapter;
    if (adapter == null) {
      return;
    }

    List<GetListBean> getListBeans = adapter.getData();
    if (getListBeans == null || getListBeans.isEmpty()) {
      return;
    }

    // Removes only the first item whose amount matches: with amounts 30, 50, 30 and amount 30,
    // only the first 30 goes.
    Iterator<GetListBean> iterator = getListBeans.iterator();
    while (iterator.hasNext()) {
      GetListBean item = iterator.next();
      if (item.getAmount() == amount) {
        iterator.remove();
        break;
      }
    }

    this.adapter.notifyDataSetChanged();
  }

  /**
   * Opens a new error dialog with this fragment as its callback, so onConfirm runs if the dialog's
   * confirm button is tapped.
   */
  @Override public void hideLoading() {
    GetMoneyErrorDialog errorDialog = new GetMoneyErrorDialog(getActivity(), this);
    errorDialog.show();
  }

  /**
   * The cast requires the host activity to be a BaseMvpActivity; any other host throws
   * ClassCastException.
   */
  @Override public void showMoneyTime(GetMoneyTimeBean getMoneyTimeBean) {
    ((BaseMvpActivity) getActivity()).startFragment(this,
        GetMoneyIngFragment.newInstance(getMoneyTimeBean));
  }

  @Override public void onConfirm() {
    Activity activity = getActivity();
    // Skipped once the activity is gone or finishing. Otherwise it switches to the first tab, when
    // the host has a bottom bar, and pops back to the root fragment.
    if (activity != null && !activity.isFinishing()) {
      ViewBottomNavigation bottomNavigation = activity.findViewById(2131296364);
      if (bottomNavigation != null) bottomNavigation.setCurrentTab(0);
      popToRoot();
      StatisticsTracker.trackAdEvent("tabShow", new String[]{"pageEnter", "resultPop"});
    }
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case 2131296679:
        handleBack();
        break;
      case 2131296365:
        // The checks run in order: no option chosen, too few coins, already withdrawn today. Each
        // one stops before the ad.
        if (cashAmount == 0) {
          ToastUtil.show("请选择提现金额");
          return;
        }

        int coinCount = presenter.getCoinCount();
        // Example: cashAmount 30 needs 3000 coins, so 2999 coins opens the error dialog instead.
        if (coinCount < cashAmount * 100) {
          hideLoading();
          return;
        }

        long lastTime = AppCache.getLastGetMoneyTime();
        // A stored time of zero or less counts as no earlier withdrawal; only a positive time
        // falling today blocks.
        if (lastTime > 0 && DateUtils.isToday(new Date(lastTime))) {
          showToast(getString(2131689619));
          return;
        }

        // The withdraw call is wrapped in a task handed to the ad loader rather than made directly
        // here.
        DelayedTask task = new DelayedTask(1) {
          @Override public void run() {
            presenter.withdraw(getFragmentManager(), cashAmount);
          }
        };

        boolean shown = rewardAd.showAd(getActivity(), task);
        if (shown) {
          // Amounts of 30 or less get one message and larger ones another; no message appears when
          // showAd returns false.
          if (cashAmount <= 30) {
            showToast(getString(2131689610));
          } else {
            showToast(getString(2131689611));
          }
        }

        // Sent whether or not the ad was shown. The amount is divided by 100 in integer math, so
        // 250 is sent as "2".
        StatisticsTracker.trackAdEvent("cashPageClick", new String[]{"cashMethod", "wechat",
            "cashAmount", String.valueOf(cashAmount / 100)});
        break;
      case 2131298377:
      case 2131296677:
        // If either hint view is visible, both are hidden; when both are already hidden the tap
        // does nothing.
        if (hintLayout.getVisibility() == View.VISIBLE || hintIcon.getVisibility() == View.VISIBLE) {
          hintLayout.setVisibility(View.GONE);
          hintIcon.setVisibility(View.GONE);
        }
        break;
      case 2131297721:
        ((BaseMvpActivity) getActivity()).startFragment(this,
            GetRecordFragment.newInstance());
        break;
    }
  }

  public void submitCashRequest() {
    GetNewRewardRequest getRewardRequest = new GetNewRewardRequest();
    getRewardRequest.setAppname(AppInfo2.getAppName());
    getRewardRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
    presenter.loadWithdrawList(getRewardRequest);
  }

  @Override public void onRetry() {

  }

  @Override public void onAdLoad(String event) {

  }

  @Override public void onAdReady() {

  }

  @Override public void onAdShow(String event) {

  }

  @Override public void onAdFailed(String event) {

  }
}
