/*
 * Lists payment records, each with a time and an amount, grouped under date headers, or shows an
 * empty layout instead. On top of BaseMvpFragment, createPresenters registers an
 * IGetMoneyRecordPresenter, initViews finds the views and attaches the adapter, and initData asks
 * the presenter to load records. The GetMoneyRecordView methods showRecords and showEmptyState
 * switch between the list and the empty layout. Clicks on the back view and the cash-detail view
 * go through onClick.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrivo.movement.GetMoneyRecordView;
import com.jalrivo.movement.SpacingItemDecoration;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.bean.GetMoneyHistoryBean;
import com.jalrivo.movement.bean.GetMoneyTimeBean;
import com.jalrivo.movement.bean.response.GetMoneyRecordBean;
import com.jalrivo.movement.mvp.presenter.IGetMoneyRecordPresenter;
import com.jalrivo.movement.mvp.view.adapter.GetMoneyListAdapter;
import com.jalrivo.movement.widget.ViewBottomNavigation;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetRecordFragment extends BaseMvpFragment implements GetMoneyRecordView, View.OnClickListener {
    public RecyclerView recyclerView;
    public ImageView backView;
    public IGetMoneyRecordPresenter presenter;
    public TextView titleView;
    public RelativeLayout cashDetailLayout;
    public RelativeLayout emptyLayout;
    public GetMoneyListAdapter adapter;

    public static GetRecordFragment newInstance() {
        Bundle args = new Bundle();
        GetRecordFragment fragment = new GetRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493049;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // The presenter is created with the host activity and added to the list the base class
        // hands in.
        presenter = new IGetMoneyRecordPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initViews(View view) {
        // Views are looked up directly, not through ButterKnife, so these fields are set only
        // after initViews has run; showRecords and showEmptyState depend on that.
        recyclerView = view.findViewById(2131297784);
        titleView = view.findViewById(2131298275);
        titleView.setText("提现记录");
        backView = view.findViewById(2131296679);
        backView.setOnClickListener(this);
        emptyLayout = view.findViewById(2131297712);
        cashDetailLayout = view.findViewById(2131297691);
        cashDetailLayout.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GetMoneyListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), recyclerView.getY()));
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public void initData() {
        // Starts the load. The results arrive through showRecords or showEmptyState.
        presenter.loadRecords();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The tracking call runs before the switch, so every click here is reported, including
        // clicks with no case.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case 2131296679:
                handleBack();
                break;
            case 2131297691:
                // Switches the bottom navigation to tab 1, when the host has one, and pops to root
                // instead of opening a page.
                ViewBottomNavigation bottomNavigation = getActivity().findViewById(2131296364);
                if (bottomNavigation != null) bottomNavigation.setCurrentTab(1);
                popToRoot();
                StatisticsTracker.trackEvent("tabShow", new String[]{"pageEnter", "cashDetailPage"});
                break;
            default:
                break;
        }
    }

    @Override
    public void showRecords(List<GetMoneyRecordBean> getMoneyRecords) {
        // The list is shown first. The checks at the end switch back to the empty layout when no
        // records arrived.
        emptyLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
        // Each record adds an entry item (type 2: the time of day and the amount). When its day
        // differs from the previous parsed record's day, a header item (type 1: the date) goes in
        // front of it. Only consecutive records are merged, so days A, A, B, A give header A, A,
        // A, header B, B, header A, A.
        List<GetMoneyHistoryBean> datas = new ArrayList<>();
        String temp = "";
        for (int i = 0; i < getMoneyRecords.size(); i++) {
            // Payment times must match yyyy-MM-dd HH:mm:ss. A record that fails to parse is logged
            // and skipped, and temp keeps the last good date, so grouping carries on across it.
            SimpleDateFormat rcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date rcDate = null;
            try {
                rcDate = rcFormat.parse(getMoneyRecords.get(i).getPaymentTime());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                String date = dateFormat.format(rcDate);
                String time = timeFormat.format(rcDate);
                // A date header is added whenever the day changes
                if (date != null && !date.equals(temp) && date != "") {
                    GetMoneyHistoryBean historyBean = new GetMoneyHistoryBean(1, date);
                    datas.add(historyBean);
                }
                if (time != null) {
                    GetMoneyTimeBean timeBean = new GetMoneyTimeBean();
                    timeBean.setPaymentTime(time);
                    timeBean.setAmount(getMoneyRecords.get(i).getAmount());
                    GetMoneyHistoryBean historyBean = new GetMoneyHistoryBean(2, timeBean);
                    datas.add(historyBean);
                }
                temp = date;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The checks below set visibility. With a non-empty input list, the list stays shown even
        // if every record failed to parse. An empty input adds nothing and then shows the empty
        // layout.
        adapter.addData(datas);
        if (adapter == null) {
            showEmptyState();
            return;
        }
        if (getMoneyRecords != null && !getMoneyRecords.isEmpty()) {
            return;
        }
        showEmptyState();
    }

    @Override
    public void showEmptyState() {
        // Each visibility change is also reported to VdsAgent from the GrowingIO SDK, so its
        // tracking sees the new state.
        emptyLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
    }

}
