/*
 * Bottom bar of six tabs that tracks which tab is selected and reports changes. initViews inflates
 * the layout, looks up each tab's container, icon and label, and makes this view the click handler
 * of every container. onClick is reached by a tap or by setCurrentTab and ignores the tab already
 * selected. Otherwise it styles the new tab, moves the old index into previousTab, restyles that
 * tab through updateTabState, and passes the new index to the listener. Indexes run 0 to 5 for
 * tab1 to tab6, and -1 means nothing is selected yet.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ViewBottomNavigationExercise extends RelativeLayout implements View.OnClickListener {

    /**
     * onClick overwrites this before each of its updateTabState calls, so its starting value of 0
     * plays no part there.
     */
    public int previousTab;

    public LinearLayout tab1Layout;
    public ImageView tab1Icon;
    public TextView tab1Text;

    public LinearLayout tab2Layout;
    public ImageView tab2Icon;
    public TextView tab2Text;

    public LinearLayout tab3Layout;
    public ImageView tab3Icon;
    public TextView tab3Text;

    public LinearLayout tab4Layout;
    public ImageView tab4Icon;
    public TextView tab4Text;

    public LinearLayout tab5Layout;
    public ImageView tab5Icon;
    public TextView tab5Text;

    public LinearLayout tab6Layout;
    public ImageView tab6Icon;
    public TextView tab6Text;

    public OnTabChangeListener listener;
    /**
     * Holds -1 until the first selection, so the first switch records previousTab as -1 and
     * updateTabState restyles no tab.
     */
    public int currentTab = -1;

    public ViewBottomNavigationExercise(Context context) {
        super(context);
        initViews(context, this);
    }

    public ViewBottomNavigationExercise(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public ViewBottomNavigationExercise(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, this);
    }

    public int getCurrentTabPosition() {

        return currentTab;
    }


    /**
     * The label may be null and is then skipped, but the icon must be present, since it always
     * receives the drawable passed in.
     */
    public final void setTabActive(TextView view, ImageView icon, int res) {
        if (null != view) {
            view.setTextColor(Color.parseColor("#5AB6F9"));
        }
        icon.setImageResource(res);
    }

    /**
     * Mirrors setTabActive with the fixed grey colour and the same null rule.
     */
    public final void setTabInactive(TextView view, ImageView icon, int res) {
        if (null != view) {
            view.setTextColor(Color.parseColor("#999999"));
        }
        icon.setImageResource(res);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics hook before any early return.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.rl_tab1) {
            // Selecting the current tab again returns before anything changes, so the listener
            // fires only on real switches.
            if (currentTab == 0) {
                return;
            }
            setTabActive(tab1Text, tab1Icon, R.drawable.ic_sport_tab_off);
            previousTab = currentTab;
            currentTab = 0;
        } else if (id == R.id.rl_tab2) {
            if (currentTab == 1) {
                return;
            }
            setTabActive(tab2Text, tab2Icon, R.drawable.ic_record_tab_off);
            previousTab = currentTab;
            currentTab = 1;
        } else if (id == R.id.rl_tab3) {
            if (currentTab == 2) {
                return;
            }
            setTabActive(tab3Text, tab3Icon, R.drawable.ic_cookbook_tab_off);
            previousTab = currentTab;
            currentTab = 2;
        } else if (id == R.id.rl_tab4) {
            if (currentTab == 3) {
                return;
            }
            setTabActive(tab4Text, tab4Icon, R.drawable.ic_bmi_tab_off);
            previousTab = currentTab;
            currentTab = 3;
        } else if (id == R.id.rl_tab5) {
            if (currentTab == 4) {
                return;
            }
            setTabActive(tab5Text, tab5Icon, R.drawable.ic_function_tab_off);
            previousTab = currentTab;
            currentTab = 4;
        } else if (id == R.id.rl_tab6) {
            if (currentTab == 5) {
                return;
            }
            setTabActive(tab6Text, tab6Icon, R.drawable.ic_me_tab_off);
            previousTab = currentTab;
            currentTab = 5;
        }

        // Runs for any view passed in. An id that matches no tab leaves both indexes as they were,
        // so the previous tab is restyled again and the unchanged index is reported.
        updateTabState();
        if (listener != null) {
            listener.onTabChange(currentTab);
        }
    }

    public final void updateTabState() {
        // For example, going from tab 3 to tab 1 sets previousTab to 2, so the third tab is
        // restyled here as inactive.
        if (previousTab == 0) {
            setTabInactive(tab1Text, tab1Icon, R.drawable.ic_sport_tab_on);
        } else if (previousTab == 1) {
            setTabInactive(tab2Text, tab2Icon, R.drawable.ic_record_tab_on);
        } else if (previousTab == 2) {
            setTabInactive(tab3Text, tab3Icon, R.drawable.ic_cookbook_tab_on);
        } else if (previousTab == 3) {
            setTabInactive(tab4Text, tab4Icon, R.drawable.ic_bmi_tab_on);
        } else if (previousTab == 4) {
            setTabInactive(tab5Text, tab5Icon, R.drawable.ic_function_tab_on);
        } else if (previousTab == 5) {
            setTabInactive(tab6Text, tab6Icon, R.drawable.ic_me_tab_on);
        }
    }

    public void setCurrentTab(int index) {
        // Invalid indexes fail loudly here instead of falling through the switch with no effect.
        if (index < 0 || index > 5) {
            throw new IllegalArgumentException("out of mIndex");
        }

        switch (index) {
            case 0:
                // Routing through onClick with the container whose id onClick checks gives
                // programmatic selection the same styling, early return and listener call as a
                // tap.
                onClick(tab1Layout);
                break;
            case 1:
                onClick(tab2Layout);
                break;
            case 2:
                onClick(tab3Layout);
                break;
            case 3:
                onClick(tab4Layout);
                break;
            case 4:
                onClick(tab5Layout);
                break;
            case 5:
                onClick(tab6Layout);
                break;
        }
    }

    public interface OnTabChangeListener {
        void onTabChange(int newTabPosition);
    }

    public void setTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public final void initViews(Context context, ViewGroup parent) {
        // Inflating with this bar as the root attaches the layout's children to it, so every
        // lookup below searches inside this bar.
        View view = View.inflate(context, R.layout.exercise_view_bottom_navigation_new, parent);
        tab1Layout = (LinearLayout) view.findViewById(R.id.rl_tab1);
        tab1Icon = (ImageView) view.findViewById(R.id.iv_tab1_icon);
        tab1Text = (TextView) view.findViewById(R.id.tv_tab1_text);

        tab2Layout = (LinearLayout) view.findViewById(R.id.rl_tab2);
        tab2Icon = (ImageView) view.findViewById(R.id.iv_tab2_icon);
        tab2Text = (TextView) view.findViewById(R.id.tv_tab2_text);

        tab3Layout = (LinearLayout) view.findViewById(R.id.rl_tab3);
        tab3Icon = (ImageView) view.findViewById(R.id.iv_tab3_icon);
        tab3Text = (TextView) view.findViewById(R.id.tv_tab3_text);

        tab4Layout = (LinearLayout) view.findViewById(R.id.rl_tab4);
        tab4Icon = (ImageView) view.findViewById(R.id.iv_tab4_icon);
        tab4Text = (TextView) view.findViewById(R.id.tv_tab4_text);

        tab5Layout = (LinearLayout) view.findViewById(R.id.rl_tab5);
        tab5Icon = (ImageView) view.findViewById(R.id.iv_tab5_icon);
        tab5Text = (TextView) view.findViewById(R.id.tv_tab5_text);

        tab6Layout = (LinearLayout) view.findViewById(R.id.rl_tab6);
        tab6Icon = (ImageView) view.findViewById(R.id.iv_tab6_icon);
        tab6Text = (TextView) view.findViewById(R.id.tv_tab6_text);


        //点击事件
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        tab4Layout.setOnClickListener(this);
        tab5Layout.setOnClickListener(this);
        tab6Layout.setOnClickListener(this);
    }


}
