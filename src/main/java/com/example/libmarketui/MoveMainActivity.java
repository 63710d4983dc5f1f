/*
 * initView builds the three page fragments once, and a FragmentPagerAdapter serves them. Pages
 * change only through the tab TextViews, and selectTab keeps the tab colours in step with the
 * pager. addPresenters is overridden with an empty body, so the screen has no presenters.
 * initStatusBar replaces the base hook with a plain ImmersionBar setup. Every touch passes through
 * dispatchTouchEvent, which checks for a tap away from the focused EditText.
 */
package com.example.libmarketui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.libmarketui.fragment.HealthCareFragment;
import com.example.libmarketui.fragment.MoveDietFragment;
import com.example.libmarketui.fragment.WeightFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrivo.movement.widget.ViewPagerSlideForbid;

import java.util.List;

/**
 * Three-tab host: 0 weight, 1 water and diet tips, 2 health tips. Tab i shows page i.
 */
public class MoveMainActivity extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Set by WeightFragment while the soft keyboard shows; a tap outside the focused EditText then
     * hides it.
     */
    public static boolean keyboardShowing;
    public ViewPagerSlideForbid viewPager;
    /**
     * The position in this array is the tab index passed to selectTab, and it equals the pager
     * page at that index.
     */
    public TextView[] tabTexts;
    /**
     * The three fragments are held in fields, so the adapter returns the same instances on every
     * getItem call.
     */
    public WeightFragment weightFragment;
    public MoveDietFragment moveDietFragment;
    public HealthCareFragment healthCareFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_move_main;
    }

    @Override
    public void addPresenters(List<BasePresenter> list) {

    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and only while the flag says the keyboard is up.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && keyboardShowing) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                // Gets the EditText's top-left corner in window coordinates, the box the event's
                // coordinates are compared against.
                int[] leftTop = {0, 0};
                v.getLocationInWindow(leftTop);
                // The comparisons are strict, so a touch exactly on an edge counts as outside.
                // Example: an EditText at (40, 300) sized 200 × 60 spans y up to 360, so a touch
                // at (100, 380) is outside and the keyboard hides.
                boolean inside = ev.getX() > leftTop[0] && ev.getX() < leftTop[0] + v.getWidth()
                        && ev.getY() > leftTop[1] && ev.getY() < leftTop[1] + v.getHeight();
                if (!inside) {
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The event always goes on to normal dispatch, so the tap still acts on whatever it hit.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.view_pager);
        weightFragment = WeightFragment.newInstance();
        moveDietFragment = MoveDietFragment.newInstance();
        healthCareFragment = HealthCareFragment.newInstance();
        // Set after the three fragments are created, since getItem returns those fields.
        viewPager.setAdapter(new ScreenSlideViewPagerAdapter(getSupportFragmentManager()));
        // Swiping is off, so pages change only through the tabs; every page stays attached.
        viewPager.setSlide(false);
        viewPager.setOffscreenPageLimit(3);
        tabTexts = new TextView[]{findViewById(R.id.tv_tab_weight), findViewById(R.id.tv_tab_diet),
                findViewById(R.id.tv_tab_health)};
        for (TextView tab : tabTexts) {
            tab.setOnClickListener(this);
        }
        // Starts on tab 0, colouring the tabs and showing the weight page.
        selectTab(0);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Records the click through VdsAgent before the tab handling.
        VdsAgent.onClick(this, v);
        // Matching is by view id, so a click whose id belongs to no tab changes nothing.
        for (int i = 0; i < tabTexts.length; i++) {
            if (tabTexts[i].getId() == v.getId()) {
                selectTab(i);
            }
        }
    }

    public void selectTab(int position) {
        for (int i = 0; i < tabTexts.length; i++) {
            // Each tab gets the selected or the normal colour, so for an index from 0 to 2 exactly
            // one tab is highlighted.
            tabTexts[i].setTextColor(getResources().getColor(i == position ? R.color.emotion_tab_text_color_sel : R.color.emotion_tab_text_color_nor));
        }
        // Passing false turns off the scroll animation when the page changes.
        viewPager.setCurrentItem(position, false);
    }

    public class ScreenSlideViewPagerAdapter extends FragmentPagerAdapter {
        public ScreenSlideViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 1 or 2 falls to the weight page, which covers position 0
            // within getCount's range.
            switch (position) {
                case 1:
                    return moveDietFragment;
                case 2:
                    return healthCareFragment;
                default:
                    return weightFragment;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
