/*
 * Shows a coin detail page with total, today and month figures and a paged list of locally stored
 * coin records grouped under day headers. The figures arrive through setStats from the coin
 * presenter after initData sends a new-reward request. initData also reads every stored record,
 * and loadRecords walks that list from its end toward index 0, 20 records per page. For each
 * record, addRecordItem stages a day header row when the day changes, then a detail row, in
 * historyList, which is flushed into the adapter and cleared after each page. Later pages come
 * from the adapter's load-more callback after a one-second delay.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.BaseListAdapter;
import com.jalrivo.movement.CoinItemDecoration;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.MyCoinView;
import com.jalrivo.movement.R;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.GetMoneyHistoryBean;
import com.jalrivo.movement.bean.db.CoinRecordBean;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.response.GetCoinDataResponse;
import com.jalrivo.movement.mvp.presenter.IMyCoinPresenter;
import com.jalrivo.movement.mvp.presenter.IUserInfoPresenter;
import com.jalrivo.movement.mvp.view.activity.LoginActivity;
import com.jalrivo.movement.mvp.view.adapter.GetCoinListAdapter;
import com.jalrivo.movement.widget.ViewBottomNavigation;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyCoinDetailFragment extends BaseMvpFragment implements View.OnClickListener, MyCoinView
{

    public TextView                totalText;
    public TextView                todayText;
    public TextView                monthText;
    public ImageView               backButton;
    public RelativeLayout          walletTab;
    public RelativeLayout          cashButton;
    public RelativeLayout          emptyView;
    public RecyclerView            recyclerView;
    public View                    contentView;
    public NestedScrollView        scrollView;
    public IMyCoinPresenter        coinPresenter;
    public IUserInfoPresenter      userInfoPresenter;
    public GetCoinListAdapter      adapter;
    /**
     * Day string of the previous row staged by addRecordItem, used to decide whether a new header
     * row is needed; loadRecords resets it to "" so the first record always gets a header.
     */
    public String                  lastDay;
    /**
     * These five fields are scratch values that addRecordItem overwrites on every call; they carry
     * no state between records.
     */
    public SimpleDateFormat        dateFormat;
    public SimpleDateFormat        timeFormat;
    public Date                    recordDate;
    public String                  timeText;
    public String                  dayText;
    /**
     * Staging buffer: addRecordItem appends rows here, and each page copies it into the adapter
     * with addAll and then clears it, so rows are never added twice.
     */
    public List<GetMoneyHistoryBean> historyList;
    /**
     * Full record list from the last loadRecords call; the load-more callback indexes into it by
     * page, so replacing it mid-paging changes what later pages show.
     */
    public List<CoinRecordBean>      coinRecords;
    /**
     * Number of records in the page most recently built: 20 for a full page, otherwise the
     * remainder.
     */
    public int                     loadedCount;

    public static MyCoinDetailFragment newInstance()
    {
        Bundle args = new Bundle();
        MyCoinDetailFragment fragment = new MyCoinDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_my_coin;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters)
    {
        coinPresenter = new IMyCoinPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        presenters.add(coinPresenter);
        presenters.add(userInfoPresenter);
    }

    @Override
    public void initViews(View rootView)
    {
        historyList = new ArrayList<>();
        coinRecords = new ArrayList<>();
        totalText = rootView.findViewById(R.id.total_tip_text);
        todayText = rootView.findViewById(R.id.today_tip_text);
        monthText = rootView.findViewById(R.id.month_tip_text);
        walletTab = rootView.findViewById(R.id.wallet_tab);
        cashButton = rootView.findViewById(R.id.cash_button);
        emptyView = rootView.findViewById(R.id.loadingLayout);
        recyclerView = rootView.findViewById(R.id.coin_record_list);
        contentView = rootView.findViewById(R.id.detailPage);
        backButton = rootView.findViewById(R.id.back_button);
        scrollView = rootView.findViewById(R.id.scrollView);
        // Starts the page at the top; onHiddenChanged repeats this each time the fragment is shown
        // or hidden.
        scrollView.scrollTo(0,0);
        backButton.setOnClickListener(this);
        walletTab.setOnClickListener(this);
        cashButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GetCoinListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new CoinItemDecoration(getActivity(), recyclerView.getY()));
        // A static flag picks the initial state: with no network the loading layout replaces the
        // detail page.
        if (NetworkChangeReceiver.noNetwork){
            showEmpty();
        }else
            showContent();
        setPageName("cashDetailPage");
    }




    @Override
    public void initListeners(View rootView)
    {
    }

    /**
     * Count of 20-record pages already shown; the load-more callback derives its index range from
     * it and advances it after each flush.
     */
    public int page;

    @Override
    public void initData()
    {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname(AppInfo2.getAppName());
        onRetry();

        coinPresenter.requestNewReward(request);
        // Records are read synchronously; a null or empty result leaves the list empty and
        // installs no load-more listener.
        List<CoinRecordBean> records = CoinRecordManager.getInstance(getActivity()).getAllCoinRecords();
        if (records != null && records.size() != 0){
            loadRecords(records);
        }
    }
    @Override
    public void onStartLoad()
    {
        super.onStartLoad();
    }

    @Override
    public void onRetry()
    {
        super.onRetry();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back_button:
                handleBack();
                break;
            // Goes to the bottom navigation's tab at index 1 when the host has one, then pops this
            // fragment's stack back to its root.
            case R.id.wallet_tab:
                // This goes to the bottom navigation's tab at index 1, when the host has one, then
                // pops this fragment's stack back to its root.
                ViewBottomNavigation tabLayout = getActivity().findViewById(R.id.bottom_navigation);
                if (tabLayout != null) tabLayout.setCurrentTab(1);
                popToRoot();
                StatisticsTracker.trackAdEvent("tabShow",new String[]{"pageEnter", "coinPage"});
                break;
            case R.id.cash_button:
                onCashClick(userInfoPresenter);
                StatisticsTracker.trackAdEvent("cashClick",new String[]{"pageEnter", "coinPage"});

        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        scrollView.scrollTo(0,0);
    }

    /**
     * Called by the presenter with the coin figures; the values are shown as plain integers.
     */
    @Override
    public void setStats(int totalCoins, int todayCoins, int monthCoins)
    {
        totalText.setText(String.valueOf(totalCoins));
        todayText.setText(String.valueOf(todayCoins));
        monthText.setText(String.valueOf(monthCoins));
    }

    /**
     * The null checks let this run before initViews has found the views.
     */
    public void showEmpty()
    {

        if (contentView != null)
        {
            contentView.setVisibility(View.GONE);
        }

        if (emptyView != null)
        {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent()
    {

        if (contentView != null)
        {
            contentView.setVisibility(View.VISIBLE);
        }

        if (emptyView != null)
        {
            emptyView.setVisibility(View.GONE);
        }
    }

    // Records are listed newest first, 20 per page
    public void loadRecords(List<CoinRecordBean> records)
    {
        adapter.bindRecyclerView(recyclerView);
        coinRecords = records;
        lastDay = "";
        page = 0;
        // With 20 or fewer records everything fits on one page, so load-more is turned off.
        // Example: 15 records gives i from 14 down to 0.
        if (coinRecords.size() <= 20)
        {
            loadedCount = coinRecords.size();
            adapter.clearData();
            adapter.setLoadMoreEnabled(false);
            for (int i = loadedCount - 1; i >= 0; i--)
            {
                CoinRecordBean bean = coinRecords.get(i);
                addRecordItem(bean.getCreateTime(), i);
            }
        } else
        {
            loadedCount = 20;
            // Takes the last 20 indices. Example: 45 records gives i from 44 down to 25, leaving
            // 25 for load-more.
            for (int i = coinRecords.size() - 1; i >= coinRecords.size() - 20; i--)
            {
                CoinRecordBean bean = coinRecords.get(i);
                addRecordItem(bean.getCreateTime(), i);
            }
        }
        // page becomes 1 here, so the first load-more call starts 20 records before the end.
        page++;
        adapter.addAll(historyList);
        historyList.clear();
        // Signals the adapter that this batch is done, so it can raise load-more again when the
        // list scrolls to its end.
        adapter.loadMoreComplete();
        adapter.setOnLoadMoreListener(new BaseListAdapter.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Waits one second before building the next page, then appends it on the main
                // thread.
                recyclerView.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Remaining records are size - page*20. Example with 45: page 1 leaves 25,
                        // which is more than 20, so i runs from 24 down to 5; page 2 leaves 5, so
                        // i runs from 4 down to 0 and load-more is disabled.
                        if (coinRecords.size() - page * 20 > 20)
                        {
                            loadedCount = 20;
                            for (int i = coinRecords.size() - page * 20 - 1; i >= coinRecords.size() - (page + 1) * 20; i--)
                            {
                                CoinRecordBean bean = coinRecords.get(i);
                                addRecordItem(bean.getCreateTime(), i);
                            }
                        } else
                        {
                            loadedCount = coinRecords.size() - page * 20;
                            for (int i = coinRecords.size() - page * 20 - 1; i >= 0; i--)
                            {
                                CoinRecordBean bean = coinRecords.get(i);
                                addRecordItem(bean.getCreateTime(), i);
                            }
                            adapter.setLoadMoreEnabled(false);
                        }
                        adapter.addAll(historyList);
                        historyList.clear();
                        // page is advanced only after the flush, so the next call computes its
                        // range from the rows just shown.
                        page++;
                    }
                }, 1000);
            }

        }, recyclerView);

    }

    /**
     * Parses createTime as "yyyy-MM-dd HH:mm:ss" and splits it into day and time text. When the
     * day differs from lastDay it stages a type 1 header row with the day, then a type 2 row with
     * the time, coin change and reason copied from coinRecords at index id. Two consecutive
     * records on the same day therefore produce header, row, row.
     */
    public void addRecordItem(String dateText, int id)
    {
        try
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            recordDate = format.parse(dateText);
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            timeFormat = new SimpleDateFormat("HH:mm:ss");
            dayText = dateFormat.format(recordDate);
            timeText = timeFormat.format(recordDate);
            if (dayText != null)
            {
                if (!dayText.equals(lastDay) && dayText != "")
                {
                    historyList.add(new GetMoneyHistoryBean(1, dayText));
                }
            }
            if (timeText != null)
            {
                GetCoinDataResponse.DateBean bean = new GetCoinDataResponse.DateBean();
                bean.setCreateTime(timeText);
                bean.setGoldcoinNumberChange(coinRecords.get(id).getGoldcoinNumberChange());
                bean.setReason(coinRecords.get(id).getReason());
                historyList.add(new GetMoneyHistoryBean(2, bean));
            }
            lastDay = dayText;
            // loadMoreComplete is signalled after each record as well as after each page.
            adapter.loadMoreComplete();
        } catch (ParseException parseException)
        {
            // On a parse failure the record gets no rows, lastDay keeps its old value and the
            // adapter shows its load-failed state.
            adapter.showLoadFailed();
            parseException.printStackTrace();
        }
    }

    /**
     * Cash-out requires login first, then today's coin total of at least 1000; short of that a
     * toast is shown and no screen opens.
     */
    public void onCashClick(IUserInfoPresenter presenter)
    {
        if (presenter.isLoggedIn())
        {
            if (CoinRecordManager.getInstance(getActivity()).getTodayCoinTotal() >= 1000)
            {
                ((BaseMvpActivity) getActivity()).startFragment(this,GetMoneyFragment.newInstance());
            }else
            showToast("今天赚够1000金币才可提现");
        } else
        {
            // A signed-out user is sent to LoginActivity instead of the cash-out screen.
            LoginActivity.start(getActivity());
        }
    }
}
