/*
 * Base fragment that inflates the layout, binds views, registers with EventBus2, and then runs
 * initViews, initData, initListeners and the status bar setup. onDestroyView undoes the
 * registration and the binding. Data loading goes only through lazyLoad, which runs when the
 * fragment resumes while user-visible, when it is unhidden, or when its visibility hint turns
 * true. A 200 ms guard collapses triggers that arrive close together into one load. A per-class
 * first-time flag in FlagStore is read at most once per instance, by loadOnce.
 */
package com.evvemex.base.framework;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrivo.movement.ImmersionCallback;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.FlagStore;
import com.jalrivo.movement.ConfigEvent;
import com.jalrivo.movement.PageTracker;
import com.jalrivo.movement.ErrorNotifier;
import com.evvemex.base.R;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends SimpleImmersionFragment implements ImmersionCallback {
    public Unbinder unbinder;
    public View statusBarView;
    /**
     * Null means the flag has not been read yet. After the first read it caches the answer for the
     * life of this instance.
     */
    public Boolean loadedOnce;
    /**
     * Time in milliseconds of the last loadData call made by lazyLoad. Despite its name, it is not
     * tied to clicks.
     */
    public long lastClickTime;

    @Override
    public void setupImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    @Override
    public void initImmersionBar() {
        setupImmersionBar();
    }

    public void loadData() {

    }

    public void showError(String errorMessage) {
        new ErrorNotifier(this, errorMessage);
    }




    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the status bar view after a configuration change.
        setupStatusBar();
    }



    /**
     * 将本页面的一次性标记置为已使用。
     */
    public final void resetLoadedFlag() {
        FlagStore.getInstance().putBoolean(getClassTag(), false);
    }

    /**
     * 检查一次性加载的标记，用于只在第一次刷新加载的操作的控制
     * 初始化的时候检查，而非每次进入页面重新创建覆盖
     */
    public boolean loadOnce() {
        // Example: on the first instance ever, the store has no key, so the default true is read,
        // cached and overwritten with false. This instance keeps returning true, while any later
        // instance reads false.
        if (loadedOnce == null) {
            loadedOnce = FlagStore.getInstance().getBoolean(getClassTag(), true);
            if (loadedOnce) {
                resetLoadedFlag();
            }
        }
        return loadedOnce;
    }

    public final String getClassTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * 加载数据
     */
    public final void lazyLoad() {
        // Visibility callbacks can arrive before onCreateView has produced a view. Skipping the
        // load here leaves it to onResume.
        if (getView() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Example: a load runs at 1000 ms and another trigger arrives at 1150 ms, so the second is
        // dropped. lastClickTime changes only when a load actually runs, so the window counts from
        // the last real load.
        if (now - lastClickTime < 200) {
            //防抖动
            return;
        }
        lastClickTime = now;
        loadData();
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initData();

    /**
     * 初始化事件监听属
     */
    public abstract void initListeners(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // This is null when the layout has no R.id.status_bar_view, and setupStatusBar then does
        // nothing.
        statusBarView = view.findViewById(R.id.status_bar_view);
        // The check keeps a single registration if the view is built again without onDestroyView
        // running in between.
        if (! EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().register(this);
        }
        initViews(view);
        initData();
        initListeners(view);
        // The status bar is set up last, after statusBarView has been looked up above.
        initStatusBar();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility hint defaults to true outside a pager, so a plain fragment reloads on
        // every resume, subject to the 200 ms guard.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
        PageTracker.getInstance().onPageResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A page covered by startFragment shows again on Back: it reloads as on resume.
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onConfigEvent(ConfigEvent configEvent) {

    }

    /**
     * Runs the status bar setup; fragments override either name.
     */
    public void initStatusBar() {
        setupStatusBar();
    }

    public void setupStatusBar() {
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }
}
