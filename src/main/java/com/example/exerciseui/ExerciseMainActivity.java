/*
 * Hosts six pages in a pager that cannot be swiped, switched from a bottom navigation bar, and
 * starts and binds a step-counting service so today's step count can be shown in a notification.
 * initView looks up the views and builds every fragment once through initFragments. It then
 * attaches an adapter that hands back those cached instances by position, and maps each tab change
 * to a pager jump with no animation. onDestroy unregisters from the event bus, releases
 * AppEventBus and unbinds the connection made in initView. When pendingTabReset is set, the next
 * time the window gains focus the app returns to the first tab.
 */
package com.example.exerciseui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.AppEventBus;
import com.jalrivo.movement.StepCountNotifier;
import com.jalrivo.movement.StepServiceBinder;
import com.jalrivo.movement.bean.event.StepCountNotityBean;
import com.example.exerciseui.fragment.CrazyBmiFragment;
import com.example.exerciseui.fragment.MoreFunctionFragment;
import com.example.exerciseui.fragment.RecipeFragment;
import com.example.exerciseui.fragment.RecordFragment;
import com.example.exerciseui.fragment.SportsFragment;
import com.example.exerciseui.widget.ViewBottomNavigationExercise;
import com.example.exerciseui.widget.ViewPagerSlideForbidExercise;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.eventcenter.bus.EventBus;
import com.gyf.immersionbar.ImmersionBar;
import com.today.step.lib.TodayStepService;

import java.util.List;

public class ExerciseMainActivity extends BaseMvpActivity {


    public ViewBottomNavigationExercise bottomNavigation;

    public ViewPagerSlideForbidExercise viewPager;
    public ScreenSlideViewPagerAdapter pagerAdapter;
    public SportsFragment sportsFragment;
    public RecordFragment recordFragment;
    public RecipeFragment recipeFragment;
    public CrazyBmiFragment crazyBmiFragment;
    public MoreFunctionFragment moreFunctionFragment;
    public BaseMvpFragment mainFragment;
    public boolean pendingTabReset;
    /**
     * Today's steps from the step service go into the step notification, which opens the coin side.
     */
    public ServiceConnection stepConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the raw binder into the service interface. The null check skips
            // the notification rather than failing on a null result.
            StepServiceBinder stepService = StepServiceBinder.StepServiceStub.asInterface(service);
            if (stepService != null) {
                try {
                    StepCountNotifier.getInstance().showStepNotification(new StepCountNotityBean(stepService.getCurrentStep(), null, true));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_main;
    }

    @Override
    public void addPresenters(List<BasePresenter> list) {

    }

    /**
     * Each fragment is created only when its field is still null, so calling this again keeps the
     * existing instances. It must run before the adapter is created, because getItem returns these
     * fields directly.
     */
    public final void initFragments() {
        if (sportsFragment == null) {
            sportsFragment = SportsFragment.newInstance();
        }

        if (recordFragment == null) {
            recordFragment = RecordFragment.newInstance();
        }
        if (recipeFragment == null) {
            recipeFragment = RecipeFragment.newInstance();
        }
        if (crazyBmiFragment == null) {
            crazyBmiFragment = CrazyBmiFragment.newInstance();
        }
        if (moreFunctionFragment == null) {
            moreFunctionFragment = MoreFunctionFragment.newInstance();
        }
        if (mainFragment == null) {
            mainFragment = AppEventBus.getInstance().createMainFragment();
        }
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppEventBus.getInstance().release();
        // This pairs with the bindService in initView, so it relies on initView having run.
        unbindService(stepConnection);
        super.onDestroy();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The flag is cleared before switching tabs, so later focus changes do not reset the tab
        // again.
        if (pendingTabReset && hasFocus) {
            pendingTabReset = false;
            bottomNavigation.setCurrentTab(0);
        }
    }

    @Override
    public void initView() {
        viewPager = (ViewPagerSlideForbidExercise) findViewById(R.id.pager);
        bottomNavigation = (ViewBottomNavigationExercise) findViewById(R.id.bs_tabLayout);
        initFragments();
        pagerAdapter = new ScreenSlideViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);//设置可否左右滑动
        // With six pages the farthest neighbour is five pages away, so a limit of 6 keeps every
        // page alive once created instead of tearing fragments down between tab switches.
        viewPager.setOffscreenPageLimit(6);
        bottomNavigation.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
        // This is called before the listener is attached below, so it does not move the pager,
        // which already starts at item 0.
        bottomNavigation.setCurrentTab(0);
        Intent stepIntent = new Intent(this, TodayStepService.class);
        startService(stepIntent);
        // The service is both started and bound, so it keeps running after the unbind in
        // onDestroy.
        bindService(stepIntent, stepConnection, Context.BIND_AUTO_CREATE);
        bottomNavigation.setTabChangeListener(new ViewBottomNavigationExercise.OnTabChangeListener() {

            @Override
            public void onTabChange(int position) {
                // Tab positions 0–5 map to the same pager index. Any other position is ignored.
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0, false);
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
                    case 4:
                        viewPager.setCurrentItem(4, false);
                        break;
                    case 5:
                        viewPager.setCurrentItem(5, false);
                        break;
                }
            }
        });
    }

    /**
     * Returns the activity's cached fragments by position instead of creating new ones. The
     * FragmentManager asks for an item only when it has no fragment for that position yet.
     */
    public class ScreenSlideViewPagerAdapter extends FragmentPagerAdapter {
        public ScreenSlideViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return sportsFragment;
                case 1:
                    return recordFragment;
                case 2:
                    return recipeFragment;
                case 3:
                    return crazyBmiFragment;
                case 4:
                    return moreFunctionFragment;
                case 5:
                    return mainFragment;


                // This cannot be reached for positions 0–5, which are all that getCount allows.
                default:
                    return sportsFragment;
            }
        }

        @Override
        public int getCount() {
            return 6;
        }

    }
}
