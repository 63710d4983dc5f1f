/*
 * Home-screen bottom bar with four tabs and a middle button, inflated from its own layout into
 * this view, with its own set of tab drawables. It keeps the selected index in currentTab and the
 * one before it in previousTab. Every tab change, from a tap or from setCurrentTab, runs through
 * onClick: it paints the new tab, shifts the indexes, dims the previous tab through
 * restorePreviousTab and then notifies the TabChangeListener. Re-selecting the current tab stops
 * early, with no repaint and no callback.
 */
package com.jalrivo.movement.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrivo.movement.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 首页底部的视图
 */

public class ViewBottomNavigationPure extends RelativeLayout implements View.OnClickListener {
    public ImageView tab1Icon;
    public TextView tab1Label;
    public LinearLayout tab1Container;

    public ImageView tab2Icon;
    public TextView tab2Label;
    public LinearLayout tab2Container;


    public RelativeLayout middleContainer;

    public ImageView tab3Icon;
    public TextView tab3Label;
    public LinearLayout tab3Container;


    public ImageView tab4Icon;
    public TextView tab4Label;
    public LinearLayout tab4Container;


    public TabChangeListener tabChangeListener;
    /**
     * -1 until a tab is chosen. previousTab defaults to 0 but takes -1 on the first selection, so
     * nothing is dimmed then; for example setCurrentTab(1) first gives previousTab -1 and
     * currentTab 1.
     */
    public int currentTab = -1;
    public int previousTab;


    public interface TabChangeListener {
        void onTabChanged(int index);
    }

    public ViewBottomNavigationPure(Context context) {
        super(context);
        initViews(context, this);
    }

    public ViewBottomNavigationPure(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public ViewBottomNavigationPure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, this);

    }

    public int getCurrentTabPosition() {
        return currentTab;
    }

    /**
     * The label may be null and is then skipped, but iconIv is used without a check.
     */
    public final void setTabUnselected(TextView labelTv, ImageView iconIv, int resId) {
        if (labelTv != null) {
            labelTv.setTextColor(Color.parseColor("#BBBBBB"));
        }
        iconIv.setImageResource(resId);
    }

    /**
     * The caller supplies the drawable for the tab's selected state; this method only sets colour
     * and image and does not touch currentTab.
     */
    public final void setTabSelected(TextView labelTv, ImageView iconIv, int resId) {
        if (labelTv != null) {
            labelTv.setTextColor(Color.parseColor("#FF3703"));
        }
        iconIv.setImageResource(resId);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Ids outside the four tab containers, such as the middle container's, reach default. The
        // indexes are left unchanged, the previous tab is dimmed again and the listener is called
        // with the same currentTab.
        switch (v.getId()) {
            case R.id.tab1Container:
                if (currentTab == 0) {
                    return;
                }

                setTabSelected(tab1Label, tab1Icon, R.drawable.delightful_iv_tab_1_pure_color);
                // Save the old index before overwriting it; restorePreviousTab reads previousTab
                // to decide which tab to dim. Example: from tab 3, tapping tab 1 yields
                // previousTab 3 and currentTab 1.
                previousTab = currentTab;
                currentTab = 0;
                break;
            case R.id.tab2Container:
                if (currentTab == 1) {
                    return;
                }

                setTabSelected(tab2Label, tab2Icon, R.drawable.delightful_iv_tab_2_pure_color);
                previousTab = currentTab;
                currentTab = 1;
                break;
            case R.id.tab3Container:
                if (currentTab == 2) {
                    return;
                }
                setTabSelected(tab3Label, tab3Icon, R.drawable.delightful_iv_tab_3_pure_color);
                previousTab = currentTab;
                currentTab = 2;
                break;
            case R.id.tab4Container:
                if (currentTab == 3) {
                    return;
                }
                setTabSelected(tab4Label, tab4Icon, R.drawable.delightful_iv_tab_4_pure_color);
                previousTab = currentTab;
                currentTab = 3;
                break;

            default:
                break;
        }

        // Called only after the new tab is painted and both indexes are updated; a previousTab of
        // -1 matches no branch.
        restorePreviousTab();

        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(currentTab);
        }
    }

    public void setCurrentTab(int mIndex) {

        // Indexes below 0 or above 4 throw IllegalArgumentException before anything changes.
        if (mIndex < 0 || mIndex > 4) {
            throw new IllegalArgumentException("out of mIndex");
        }

        // Reuses onClick with the matching container, so programmatic selection repaints and
        // notifies exactly like a tap.
        switch (mIndex) {
            case 0:
                onClick(tab1Container);
                break;
            case 1:
                onClick(tab2Container);
                break;
            case 2:
                onClick(tab3Container);
                break;
            case 3:
                onClick(tab4Container);
                break;
        }
    }

    /**
     * 根据 previousTab 恢复上一个 tab
     */
    public final void restorePreviousTab() {
        if (previousTab == 0) {
            setTabUnselected(tab1Label, tab1Icon, R.drawable.delightful_iv_tab_1_off_pure_color);
        } else if (previousTab == 1) {
            setTabUnselected(tab2Label, tab2Icon, R.drawable.delightful_iv_tab_2_off_pure_color);
        } else if (previousTab == 2) {
            setTabUnselected(tab3Label, tab3Icon, R.drawable.delightful_iv_tab_3_off_pure_color);
        } else if (previousTab == 3) {
            setTabUnselected(tab4Label, tab4Icon, R.drawable.delightful_iv_tab_4_off_pure_color);
        }
    }


    public final void initViews(Context context, ViewGroup parent) {
        // The layout is attached under this view as parent, so the lookups below search the
        // inflated children.
        View view = View.inflate(context, R.layout.layout_home_bottom_navigation_pure, parent);
        tab1Container = (LinearLayout) view.findViewById(R.id.tab1Container);
        tab1Icon = (ImageView) view.findViewById(R.id.tab1Icon);
        tab1Label = (TextView) view.findViewById(R.id.tab1Label);

        tab2Container = (LinearLayout) view.findViewById(R.id.tab2Container);
        tab2Icon = (ImageView) view.findViewById(R.id.tab2Icon);
        tab2Label = (TextView) view.findViewById(R.id.tab2Label);

        middleContainer = (RelativeLayout) view.findViewById(R.id.middleIconContainer);
        ImageView middleIcon = (ImageView) view.findViewById(R.id.middleIcon);


        tab3Container = (LinearLayout) view.findViewById(R.id.tab3Container);
        tab3Icon = (ImageView) view.findViewById(R.id.tab3Icon);
        tab3Label = (TextView) view.findViewById(R.id.tab3Label);

        tab4Container = (LinearLayout) view.findViewById(R.id.tab4Container);
        tab4Icon = (ImageView) view.findViewById(R.id.tab4Icon);
        tab4Label = (TextView) view.findViewById(R.id.tab4Label);

        // The middle container shares this listener with the four tabs; onClick distinguishes them
        // by view id.
        tab1Container.setOnClickListener(this);
        tab2Container.setOnClickListener(this);
        middleContainer.setOnClickListener(this);
        tab3Container.setOnClickListener(this);
        tab4Container.setOnClickListener(this);
    }

    public void setTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

}
