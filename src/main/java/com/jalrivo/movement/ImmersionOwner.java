package com.jalrivo.movement;

/**
 * A fragment whose immersion bar and data load lazily when it becomes visible.
 */
public interface ImmersionOwner {
    void initImmersionBar();

    boolean isReloadNeeded();

    void reloadData();

    void lazyLoad();

    void onImmersionVisible();

    void onImmersionHidden();
}
