/*
 * Maps fragment lifecycle and visibility callbacks onto calls to the fragment's ImmersionOwner
 * interface. Three flags coordinate the calls: lazyInitDone makes initImmersionBar run once,
 * immersionLoaded makes lazyLoad run once, and created keeps onVisibilityChanged from loading data
 * before onCreate. Visibility is read from the fragment's user-visible hint, which onHiddenChanged
 * writes. After detach, each callback returns without acting.
 */
package com.jalrivo.movement;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class LazyFragmentDelegate {

    @Nullable
    public Fragment fragment;
    @Nullable
    public ImmersionOwner owner;
    /**
     * 是否沉浸式初始化
     */
    public boolean lazyInitDone;

    /**
     * 是否沉浸式数据加载
     */
    public boolean immersionLoaded;

    public boolean created;

    public LazyFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
        // The fragment is stored before this check, but construction fails with
        // IllegalArgumentException unless the fragment implements ImmersionOwner.
        if (!(fragment instanceof ImmersionOwner)) {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
        this.owner = (ImmersionOwner) fragment;
    }

    /**
     * Decides by the fragment's user-visible hint, not the visible argument. Example: a fragment
     * created while hidden and shown later first gets initImmersionBar. Because created is true,
     * it then gets reloadData if needed, lazyLoad once and onImmersionVisible.
     */
    public void onVisibilityChanged(boolean visible) {
        if (fragment == null) {
            return;
        }
        if (fragment.getUserVisibleHint()) {
            if (!lazyInitDone) {
                owner.initImmersionBar();
                lazyInitDone = true;
            }
            if (created) {
                if (fragment.getUserVisibleHint()) {
                    if (owner.isReloadNeeded()) {
                        owner.reloadData();
                    }
                    if (!immersionLoaded) {
                        owner.lazyLoad();
                        immersionLoaded = true;
                    }
                    owner.onImmersionVisible();
                }
            }
        } else {
            // Hide events that arrive before onCreate are ignored.
            if (created) {
                owner.onImmersionHidden();
            }
        }
    }

    public void onResume() {
        if (fragment == null) {
            return;
        }
        if (fragment.getUserVisibleHint()) {
            owner.onImmersionVisible();
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before the null check, so it stays true even after detach.
        created = true;
        if (fragment == null) {
            return;
        }
        // When lifecycle calls arrive in order, a fragment visible at creation loads here, before
        // onActivityCreated runs initImmersionBar.
        if (fragment.getUserVisibleHint()) {
            if (owner.isReloadNeeded()) {
                owner.reloadData();
            }
            if (!immersionLoaded) {
                owner.lazyLoad();
                immersionLoaded = true;
            }
        }
    }

    /**
     * Drops both references so that later callbacks do nothing.
     */
    public void detach() {
        fragment = null;
        owner = null;
    }

    public void onConfigurationChanged(Configuration configuration) {
        if (fragment == null) {
            return;
        }
        // Only a visible fragment reloads and re-applies its immersion state after a configuration
        // change.
        if (fragment.getUserVisibleHint()) {
            if (owner.isReloadNeeded()) {
                owner.reloadData();
            }
            owner.onImmersionVisible();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment == null) {
            return;
        }
        // Hiding clears the user-visible hint and showing sets it, so the other callbacks see the
        // same visibility.
        fragment.setUserVisibleHint(!hidden);
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (fragment == null) {
            return;
        }
        if (fragment.getUserVisibleHint()) {
            if (!lazyInitDone) {
                owner.initImmersionBar();
                lazyInitDone = true;
            }
        }
    }

    public void onDestroyView() {
        if (fragment == null) {
            return;
        }
        // Reports hidden whenever the view is destroyed, whatever the visibility hint says.
        owner.onImmersionHidden();
    }
}
