/*
 * Hosts four pages, sport, BMI, diet and diary, in a pager set not to slide, switched from a
 * bottom navigation bar without animation. Choosing tab 0 also refreshes the sport fragment. The
 * fragment fields are filled by initFragments, and the adapter's instantiateItem keeps them in
 * sync with what the fragment manager returns. Touch dispatch hides the soft keyboard when a tap
 * lands outside the focused EditText, but only while the static hideKeyboardOnTouch flag is set.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.R;
import com.jalrivo.movement.mvp.view.fragment.BMIFragment;
import com.jalrivo.movement.mvp.view.fragment.DiaryFragment;
import com.jalrivo.movement.mvp.view.fragment.DietFragment;
import com.jalrivo.movement.mvp.view.fragment.SportFragment;
import com.jalrivo.movement.widget.ViewBottomNavigationPure;
import com.jalrivo.movement.widget.ViewPagerSlideForbid;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.eventcenter.bus.EventBus;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class LittleTigerCountingStepsActivity extends BaseMvpActivity {
    public ViewBottomNavigationPure bottomNavigation;
    public DietFragment dietFragment;
    public SportFragment sportFragment;
    public DiaryFragment diaryFragment;
    public BMIFragment bmiFragment;
    /**
     * A one-shot flag: the next time the window gains focus, onWindowFocusChanged clears it and
     * reselects tab 0.
     */
    public boolean pendingInitialTab;
    public ScreenSlideViewPagerAdapter pagerAdapter;
    /**
     * Static, so every instance shares it; it starts false, which leaves keyboard hiding off until
     * something sets it.
     */
    public static boolean hideKeyboardOnTouch;
    public ViewPagerSlideForbid viewPager;

    /**
     * Tab index 1 is the BMI page in the adapter's order; nothing happens before initViews has
     * found the bar.
     */
    public void selectBmiTab() {
        if (bottomNavigation != null) {
            bottomNavigation.setCurrentTab(1);
        }
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-down events are checked, and every event is still passed to super, so the
        // tap also reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                if (hideKeyboardOnTouch) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the point lies outside its window
     * bounds; a null view or a non-EditText view gives false. For an EditText at (100,200) sized
     * 300x50, a tap at (50,220) is outside (true) and one at (150,220) is inside (false). The
     * comparisons are strict, so a tap exactly on an edge counts as outside.
     */
    public final boolean isTouchOutside(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public final void hideKeyboard(IBinder token) {
        if (token != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with a forced show request;
            // a null token skips the call.
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Creates only the missing fragments, so repeated calls keep the existing instances the
     * adapter may already hold.
     */
    public final void initFragments() {
        if (sportFragment == null) {
            sportFragment = SportFragment.newInstance();
        }
        if (bmiFragment == null) {
            bmiFragment = BMIFragment.newInstance();
        }
        if (dietFragment == null) {
            dietFragment = DietFragment.newInstance();
        }
        if (diaryFragment == null) {
            diaryFragment = DiaryFragment.newInstance();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onDestroy() {

        // Checked first so unregistering works whether or not this activity was registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on a focus gain while the flag is set, then clears the flag so it does not
        // repeat.
        if (pendingInitialTab && hasFocus) {
            pendingInitialTab = false;
            bottomNavigation.setCurrentTab(0);
        }
    }


    @Override
    public void initViews() {
        viewPager = findViewById(R.id.view_pager);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        initFragments();
        pagerAdapter = new ScreenSlideViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // A limit of 4 is at least the three pages besides the current one, so all four fragments
        // stay alive while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        bottomNavigation.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
        bottomNavigation.setCurrentTab(0);
        bottomNavigation.setTabChangeListener(new ViewBottomNavigationPure.TabChangeListener() {
            @Override
            public void onTabChanged(int position) {
                // Each tab index opens the page with the same index without animation; only tab 0
                // also refreshes, and any index outside 0 to 3 is ignored.
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0, false);
                        if (sportFragment != null) {
                            sportFragment.refresh();
                        }
                        break;
                    case 1:
                        viewPager.setCurrentItem(1, false);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3, false);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Returns the activity's fragment fields in fixed page order: sport, BMI, diet, diary.
     */
    public class ScreenSlideViewPagerAdapter extends FragmentPagerAdapter {
        public ScreenSlideViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return sportFragment;
                case 1:
                    return bmiFragment;
                case 2:
                    return dietFragment;
                case 3:
                    return diaryFragment;
                default:
                    // getCount is 4, so only indexes 0 to 3 are normally requested; any other
                    // index falls back to the sport fragment.
                    return sportFragment;
            }
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the manager returns the existing fragment, so the fields follow it.
            Object item = super.instantiateItem(container, position);
            // The instanceof checks match by fragment class, so each field only ever takes a
            // fragment of its own type.
            if (item instanceof SportFragment) {
                sportFragment = (SportFragment) item;
            } else if (item instanceof BMIFragment) {
                bmiFragment = (BMIFragment) item;
            } else if (item instanceof DietFragment) {
                dietFragment = (DietFragment) item;
            } else if (item instanceof DiaryFragment) {
                diaryFragment = (DiaryFragment) item;
            }
            return item;
        }
    }
}
