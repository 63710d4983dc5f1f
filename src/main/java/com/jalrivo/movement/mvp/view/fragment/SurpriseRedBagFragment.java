/*
 * Defines a surprise red-packet page on top of BaseRedBagFragment. It supplies the layout, the ad
 * unit and position strings, and a fixed red-packet id, and answers the other base hooks with
 * empty bodies, false or null. On view setup it records the time through AppCache and starts the
 * base class's animation on iv_open. Clicking iv_open calls reportSkipped.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.R;

/**
 * 惊喜红包 Fragment
 *
 * @see BaseRedBagFragment
 */
public class SurpriseRedBagFragment extends BaseRedBagFragment {
    /** 广告容器 */
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    
    /** 红包图标 */
    @BindView(R.id.iv_open)
    public ImageView iv_open;
    
    /**
     * Attaches an empty arguments bundle; this page reads no arguments.
     */
    public static SurpriseRedBagFragment newInstance() {
        Bundle args = new Bundle();
        SurpriseRedBagFragment fragment = new SurpriseRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View rootView) {
        // Records the time on every initViews pass, before the animation starts.
        AppCache.recordSurpriseRedBagTime();
        startRedBagAnimation(iv_open);
    }

    @OnClick(R.id.iv_open)
    public void onViewClicked(View view) {
        // The binding wires only iv_open to this handler, so this branch always matches.
        if (view.getId() == R.id.iv_open) {
            reportSkipped();
        }
    }

    @Override
    public String getAdUnitId() {
        // getAdPosition returns the same string.
        return "surpriseRed";
    }

    @Override
    public long getRedBagId() {
        // Fixed id reported to the base class for this page.
        return 8192L;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_surprise_red_bag;
    }

    @Override
    public boolean isAdWatched() {
        return false;
    }

    @Override
    public String getAdPosition() {
        return "surpriseRed";
    }

    @Override
    public ViewGroup findAdContainer() {
        return null;
    }

    /**
     * Both countdown callbacks are empty, so this page takes no action on ticks or on finish.
     */
    @Override
    public void onCountdownTick(long seconds) {
    }

    @Override
    public void onCountdownFinished() {
    }

    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    @Override
    public void initListeners(View rootView) {
    }
}
