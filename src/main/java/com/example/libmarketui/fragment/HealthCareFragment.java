/*
 * Shows a list of health articles under three tabs and opens a detail screen when an item is
 * tapped. initViews wires the list, the three tab texts with their underline views and the three
 * click areas, then selects the first tab. A tab click first goes through getTabByView, which
 * records the index in selectedTab. selectTab then recolours the texts, shows only the matching
 * underline and loads the presenter's list for selectedTab into the adapter. selectTab calls the
 * presenter, so initViews relies on createPresenters having already run.
 */
package com.example.libmarketui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.jalrivo.movement.HealthCareAdapter;
import com.jalrivo.movement.HealthCareView;
import com.jalrivo.movement.BaseListAdapter;
import com.example.libmarketui.R;
import com.example.libmarketui.activity.HealthCareDetailActivity;
import com.example.libmarketui.bean.HealthInfoBean;
import com.example.libmarketui.presenter.HealthCarePresenter;
import com.example.libmarketui.widget.BottomListenerRecycler;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class HealthCareFragment extends BaseMvpFragment implements HealthCareView, View.OnClickListener {

    public HealthCarePresenter presenter;

    public BottomListenerRecycler recycler;

    public TextView nameText;

    public SwipeRefreshLayout refreshLayout;

    public HealthCareAdapter adapter;

    // tab
    public TextView[] tabTexts;    // 运动、食物、四季
    public View[] tabLines;
    /**
     * This is the index of the current tab (0, 1 or 2), which selectTab passes to the presenter.
     * Only getTabByView writes it, so the first selectTab call in initViews uses the default 0.
     */
    public int selectedTab = 0;

    public static HealthCareFragment newInstance() {
        HealthCareFragment fragment = new HealthCareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_care_layout;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // 状态栏透明和间距处理
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // getActivity() is passed in, so this must run while the fragment is attached to its
        // activity.
        presenter = new HealthCarePresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initViews(View root) {
        recycler = (BottomListenerRecycler) root.findViewById(R.id.rv_news);
        nameText = (TextView) root.findViewById(R.id.tv_name);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh);
        // The swipe gesture is disabled, so the user cannot start a refresh by pulling the list.
        refreshLayout.setEnabled(false);
        nameText.setText("养生");

        adapter = new HealthCareAdapter();
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter listAdapter, View v, int position) {
                // position indexes the adapter's current data, which selectTab replaces on each
                // tab change, so the item comes from the tab currently shown.
                HealthInfoBean bean = adapter.getItem(position);
                HealthCareDetailActivity.startActivity(getActivity(), bean);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);

        recycler.setAdapter(adapter);
        adapter.bindToRecyclerView(recycler);

        // Index i in tabTexts, tabLines and the rl_ click areas must refer to the same tab.
        // selectTab pairs texts with lines by index, and getTabByView maps each click area to an
        // index.
        tabTexts = new TextView[3];
        tabTexts[0] = (TextView) root.findViewById(R.id.tv_sports);
        tabTexts[1] = (TextView) root.findViewById(R.id.tv_food);
        tabTexts[2] = (TextView) root.findViewById(R.id.tv_season);

        tabLines = new View[3];
        tabLines[0] = root.findViewById(R.id.v_line_sport);
        tabLines[1] = root.findViewById(R.id.v_line_food);
        tabLines[2] = root.findViewById(R.id.v_line_season);

        root.findViewById(R.id.rl_sports).setOnClickListener(this);
        root.findViewById(R.id.rl_food).setOnClickListener(this);
        root.findViewById(R.id.rl_season).setOnClickListener(this);

        // Highlights the first tab and loads its list. selectedTab is still 0 at this point, which
        // agrees with tabTexts[0].
        selectTab(tabTexts[0]);
    }

    @Override
    public void initListeners(View root) {
        recycler.setOnBottomCallback(new BottomListenerRecycler.OnBottomListener() {
            @Override
            public void onBottom() {

            }
        });
    }

    @Override
    public void initData() {
    }

    // tab切换
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // getTabByView must run before selectTab because it sets selectedTab. A click on any other
        // view yields null, and selectTab then returns without changing anything.
        TextView tab = getTabByView(v);
        selectTab(tab);
    }

    /**
     * Maps a clicked container id to its tab text. A null view, an empty or unset array, or an
     * unknown id returns null and leaves selectedTab unchanged.
     */
    public final TextView getTabByView(View v) {
        if (v == null) return null;
        if (tabTexts == null || tabTexts.length <= 0) return null;
        int id = v.getId();
        if (id == R.id.rl_sports) {
            selectedTab = 0;
            return tabTexts[0];
        } else if (id == R.id.rl_food) {
            selectedTab = 1;
            return tabTexts[1];
        } else if (id == R.id.rl_season) {
            selectedTab = 2;
            return tabTexts[2];
        } else {
            return null;
        }
    }
    public void selectTab(TextView tab) {
        if (tab == null) return;
        if (tabTexts == null || tabTexts.length == 0) return;

        for (int i = 0; i < tabTexts.length; i++) {
            // Tabs are matched by view id, so the argument must be one of tabTexts (or share its
            // id) for any tab to be highlighted.
            boolean isSelected = (tabTexts[i].getId() == tab.getId());
            tabTexts[i].setTextColor(getResources().getColor(isSelected ? R.color.emotion_tab_text_color_sel : R.color.emotion_tab_text_color_nor));
            int visibility = isSelected ? View.VISIBLE : View.INVISIBLE;
            tabLines[i].setVisibility(visibility);
            // Reports each visibility change to the GrowingIO agent, alongside the direct
            // setVisibility call.
            VdsAgent.onSetViewVisibility(tabLines[i], visibility);
        }

        // The list loaded here follows selectedTab, not the tab argument, so the two must agree.
        // onClick keeps them in step by calling getTabByView first.
        adapter.setNewData(presenter.getHealthInfoList(selectedTab));
    }

}
