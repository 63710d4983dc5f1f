/*
 * Shows a diary of stored daily step records next to a month calendar and keeps the two in step.
 * refreshDiaries reads every record through StepCountModel, moves today's record to the front,
 * wraps each record in a DiaryItem and feeds the shared items list to one DiaryAdapter. Clicking a
 * calendar day scrolls the list to that day's row, and scrolling the list moves the calendar to
 * the first fully visible row's date. The intercept callback limits selection to days that have a
 * record, plus today. initListeners attaches all listeners before the first calendar jump and
 * refresh, and loadData refreshes again later.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrivo.movement.DiaryAdapter;
import com.jalrivo.movement.R;
import com.jalrivo.movement.bean.db.StepCountBean;
import com.jalrivo.movement.DiaryItem;
import com.jalrivo.movement.mvp.model.StepCountModel;
import com.jalrivo.movement.mvp.view.activity.LittleTigerCountingStepsActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment is also the calendar's intercept listener, deciding which days can be picked.
 */
public class DiaryFragment extends BaseMvpFragment implements CalendarView.OnCalendarInterceptListener {
    @BindView(R.id.calendarLayout)
    public CalendarLayout mCalendarLayout;
    @BindView(R.id.calendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.tv_month_day)
    public TextView tvMonthDay;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ctl_empty)
    public View ctlEmpty;
    @BindView(R.id.tv_click)
    public View tvClick;

    /**
     * Created on the first refresh that finds records, then reused. It holds the same items list,
     * so later refreshes change that list in place and only notify the adapter.
     */
    public DiaryAdapter adapter;
    public List<DiaryItem> items = new ArrayList<>();

    public static DiaryFragment newInstance() {
        Bundle args = new Bundle();
        DiaryFragment fragment = new DiaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        // Each load rebuilds the list from storage.
        super.loadData();
        refreshDiaries();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diary;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenterList) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View parentView) {
        mCalendarLayout.Yt();
    }

    /**
     * Rebuilds items from the database and either creates the adapter or notifies the existing
     * one. It needs the bound views, so it must not run before binding.
     */
    public final void refreshDiaries() {
        List<StepCountBean> stepCountBeans = StepCountModel.getInstance(getContext()).loadAllRecords();
        StepCountBean todayBean = StepCountModel.getInstance(getContext()).queryByDate(StepCountModel.getInstance(getContext()).getToday());
        // Moves today's record to the front. Any entry with the same id is removed during the
        // iteration, then today's bean is inserted at index zero, so it appears once and first.
        // This only happens when both values are non-null; otherwise the stored order is kept.
        if (todayBean != null && stepCountBeans != null) {
            Iterator<StepCountBean> iterator = stepCountBeans.iterator();
            while (iterator.hasNext()) {
                StepCountBean bean = iterator.next();
                if (bean.getId().equals(todayBean.getId())) {
                    iterator.remove();
                }
            }
            stepCountBeans.add(0, todayBean);
        }
        // Clearing and notifying before the empty check makes an existing list go blank on screen
        // even when there is nothing left to show.
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (stepCountBeans == null || stepCountBeans.isEmpty()) {
            ctlEmpty.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ctlEmpty, View.VISIBLE);
            return;
        }
        ctlEmpty.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(ctlEmpty, View.GONE);
        // Row 0 is titled as today's diary and row 1 shows the past-diaries header. Later rows
        // carry the past title with the header hidden. For example, with three records the header
        // shows on rows 0 and 1 only.
        for (int i = 0; i < stepCountBeans.size(); i ++) {
            StepCountBean bean = stepCountBeans.get(i);
            DiaryItem item = new DiaryItem();
            if (i == 0) {
                item.setTitle("今日日记");
                item.setShowTitle(true);
            } else if (i == 1) {
                item.setTitle("往日日记");
                item.setShowTitle(true);
            } else {
                item.setTitle("往日日记");
                item.setShowTitle(false);
            }
            item.setBean(bean);
            // Every row except the last also receives the record that follows it. The last row's
            // next bean stays unset.
            if (i + 1 < stepCountBeans.size()) {
                item.setNextBean(stepCountBeans.get(i + 1));
            }
            items.add(item);
        }
        if (adapter == null) {
            adapter = new DiaryAdapter(items);
            // The layout manager is set only here, together with the first adapter. The scroll
            // listener's cast to LinearLayoutManager relies on this.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListeners(View parentView) {
        mCalendarView.setOnCalendarInterceptListener(this);
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        int day = mCalendarView.getCurDay();
        // The # pattern prints the year without a grouping separator. The month is printed as
        // given, and the day is not shown in the header.
        tvMonthDay.setText(MessageFormat.format("{0,number,#}-{1}", year, month));

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tvMonthDay.setText(MessageFormat.format("{0,number,#}-{1}", year, month));
            }
        });

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                tvMonthDay.setText(MessageFormat.format("{0,number,#}-{1}", year, month));

                // Only a real click scrolls the list. The first row whose bean date equals the
                // selected day's formatted date is brought into view, and the loop stops there.
                if (!items.isEmpty()) {
                    for (int i = 0; i < items.size(); i ++) {
                        DiaryItem item = items.get(i);
                        StepCountBean bean = item.getBean();
                        String date = StepCountModel.getInstance(getContext()).formatDate(new Date(calendar.getTimeInMillis()));
                        if (bean.getDate().equals(date) && isClick) {
                            recyclerView.scrollToPosition(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (items.isEmpty()) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When the scroll state changes, the first fully visible row decides which day the
                // calendar shows.
                int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstPosition != RecyclerView.NO_POSITION) {
                    DiaryItem firstItem = items.get(firstPosition);
                    StepCountBean bean = firstItem.getBean();
                    if (bean != null) {
                        // The bean date must be three dot-separated integers in year, month, day
                        // order. Any other shape makes parseInt or the array index throw.
                        String[] dates = bean.getDate().split("\\.");
                        mCalendarView.scrollToCalendar(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
                    }
                }
            }
        });
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // From the empty state, this leads to the host activity's BMI tab. Under any other
                // host activity the click does nothing beyond the analytics call.
                if (getActivity() instanceof LittleTigerCountingStepsActivity) {
                    ((LittleTigerCountingStepsActivity) getActivity()).selectBmiTab();
                }
            }
        });
        // Jumps the calendar to today and then fills the list, once every listener above is
        // attached.
        mCalendarView.scrollToCalendar(year, month, day, true);
        refreshDiaries();
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        String date = StepCountModel.getInstance(getContext()).formatDate(new Date(calendar.getTimeInMillis()));
        StepCountBean bean = StepCountModel.getInstance(getActivity()).queryByDate(date);
        if (bean != null || calendar.isCurrentDay()) {
            return false;
        }
        return true;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }
}
