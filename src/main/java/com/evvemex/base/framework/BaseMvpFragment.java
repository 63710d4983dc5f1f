/*
 * Adds presenters, back navigation and a few BaseView callbacks to BaseFragment. Presenters are
 * attached before the parent's onCreateView, so initViews and initData can call them, and they are
 * destroyed before the view is unbound. Back navigation pops the fragment manager's back stack, or
 * finishes the activity when the stack is empty. Before popping, it updates the host
 * BaseMvpActivity's currentFragment to the fragment expected to be on top afterwards.
 */
package com.evvemex.base.framework;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.ToastUtil;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.DelayedTask;
import com.jalrivo.movement.BaseView;
import com.evvemex.base.R;
import com.money.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpFragment extends BaseFragment implements BaseView {
    public List<BasePresenter> presenters;
    public String pageName;

    public void onRetry() {}

    public void onStartLoad() {}

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }


    public abstract void createPresenters(List<BasePresenter> sink);

    /**
     * 记录弹出后的栈顶 Fragment，再弹出回退栈
     */
    public void popBackStackSafely() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null){
            return;
        }
        try {
            Activity activity = getActivity();
            if (activity instanceof BaseMvpActivity) {
                List<Fragment> fragmentList = fragmentManager.getFragments();
                int fragmentCount = fragmentList.size();
                // Example: getFragments returns [A, B, C] with C last. Size 3 gives index 1, so B
                // becomes currentFragment and then C is popped. With fewer than two fragments,
                // currentFragment is left unchanged.
                if (fragmentCount >= 2) {
                    //最后一个表示栈顶的元素
                    Fragment fragment = fragmentList.get(fragmentCount - 2);
                    if (fragment instanceof BaseMvpFragment) {
                        ((BaseMvpActivity) activity).currentFragment = (BaseMvpFragment) fragment;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // popBackStackImmediate runs the pop synchronously, so the stack has already changed when
        // this method returns.
        fragmentManager.popBackStackImmediate();
    }

    public final void destroyPresenters() {
        if (presenters != null) {
            while (!presenters.isEmpty()) {
                BasePresenter presenter = presenters.get(0);
                presenter.clearDisposables();
                presenter.detachView();
                presenters.remove(0);
            }
        }
    }

    /**
     * Presenters from createPresenters are appended to the existing list, and every entry receives
     * attachView(this).
     */
    public final void attachPresenters() {
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        createPresenters(presenters);
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.attachView(this);
            }
        }
    }

    public void handleBack() {
        // This is 0 when there is no fragment manager, because the exception is caught below, so
        // the activity is finished instead.
        int backCount = getBackStackCount();
        if (backCount > 0) {
            popBackStackSafely();
        } else {
            Activity activity = getActivity();
            // Skips finish when the fragment is detached or the activity is already finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 返回到根
     */
    public void popToRoot() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            try {
                Activity activity = getActivity();
                if (activity instanceof BaseMvpActivity) {
                    List<Fragment> fragmentList = fragmentManager.getFragments();
                    if (fragmentList.size() >= 2) {
                        // Example: with [A, B, C, D], B is recorded as currentFragment before
                        // every back stack entry is popped.
                        Fragment fragment = fragmentList.get(1);
                        if (fragment instanceof BaseMvpFragment) {
                            ((BaseMvpActivity) activity).currentFragment = (BaseMvpFragment) fragment;
                        }
                    }
                }
            } catch (Exception e) {

            }
            // Pops one entry at a time, synchronously, until getBackStackEntryCount reaches zero.
            while (fragmentManager.getBackStackEntryCount() != 0) {
                fragmentManager.popBackStackImmediate();
            }
        }
    }

    public int getBackStackCount() {
        try {
            FragmentManager fragmentManager = getFragmentManager();
            return fragmentManager.getBackStackEntryCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        attachPresenters();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        destroyPresenters();
        super.onDestroyView();
    }

    @Subscribe
    public void onEventMainThread(String event) {}

    @Override
    public void showToast(final String string) {
        // Toasts are shown directly on the main thread. From any other thread they are posted to
        // the UI thread through ThreadPool.runUITask.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isMainThread) {
            ToastUtil.show(string);
        } else {
            ThreadPool.runUITask(new DelayedTask(1) {
                @Override
                public void run() {
                    ToastUtil.show(string);
                }
            });
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void checkNetwork() {
        // When no ConnectivityManager is returned, the generic API error string is shown instead
        // of the no-network message.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // A missing active network counts the same as one that is not available.
            boolean isConnected = info != null && info.isAvailable();
            if (!isConnected) {//当前未连接网络
                showToast("当前无网络连接，请检查网络设置");
            }
        } else {
            showToast(getString(R.string.toast_api_error));
        }
    }
}
