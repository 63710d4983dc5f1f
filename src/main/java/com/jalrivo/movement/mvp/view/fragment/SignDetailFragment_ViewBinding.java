/*
 * Wires the sign detail fragment's views and click handlers from its inflated layout. The
 * constructor writes each looked-up view into the fragment's public fields. For the back button,
 * the reminder switch and the banner, it also keeps the view and attaches a debouncing listener
 * that forwards to onViewClicked or onBannerAdClick. unbind nulls the fragment's fields, then
 * detaches and drops those three listeners, and may run only once.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;
import com.ui.RoundImageView;

public class SignDetailFragment_ViewBinding implements Unbinder {
    public SignDetailFragment target;

    /**
     * These are kept separately because unbind nulls the fragment's fields first and still needs
     * these views to remove their listeners.
     */
    public View ivBackClickView;
    public View switchRemindClickView;
    public View bannerAdClickView;

    /**
     * target is final because the anonymous listeners capture it. A missing or mistyped view
     * throws from the Butter Knife lookups.
     */
    @UiThread
    public SignDetailFragment_ViewBinding(final SignDetailFragment target, View source) {
        this.target = target;

        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        View view;
        // The description names both the field and the method, so a missing view's error mentions
        // both uses.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // Found first and then cast, so the plain View can be kept for the listener while the
        // field gets the typed view.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // Butter Knife's debouncing listener drops clicks that come in quick succession, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back button and the switch share one handler, which tells them apart by view
                // id.
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'tvTips1'", TextView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'tvTips2'", TextView.class);
        target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips_3, "field 'tvTips3'", TextView.class);
        target.tvSign1 = Utils.findRequiredViewAsType(source, R.id.tv_sign1, "field 'tvSign1'", TextView.class);
        target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
        target.tvSign2 = Utils.findRequiredViewAsType(source, R.id.tv_sign2, "field 'tvSign2'", TextView.class);
        target.recyclerSign = Utils.findRequiredViewAsType(source, R.id.recycler_sign, "field 'recyclerSign'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.switch_remind_me, "field 'switchRemindMe' and method 'onViewClicked'");
        target.switchRemindMe = Utils.castView(view, R.id.switch_remind_me, "field 'switchRemindMe'", ImageView.class);
        switchRemindClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.banner_ad, "field 'bannerAd' and method 'onBannerAdClick'");
        target.bannerAd = Utils.castView(view, R.id.banner_ad, "field 'bannerAd'", RoundImageView.class);
        bannerAdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The banner has its own handler, which takes no view argument.
                target.onBannerAdClick();
            }
        });
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
        target.mAdParent = Utils.findRequiredViewAsType(source, R.id.gold_info_ad_parent, "field 'mAdParent'", FrameLayout.class);
        target.mAdTabView = Utils.findRequiredView(source, R.id.ad_tab, "field 'mAdTabView'");
    }

    /**
     * The first call clears all bindings. Any later call throws instead of returning quietly.
     */
    @Override
    @CallSuper
    public void unbind() {
        SignDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.statusBarView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvTips1 = null;
        target.tvTips2 = null;
        target.tvTips3 = null;
        target.tvSign1 = null;
        target.tvSignCount = null;
        target.tvSign2 = null;
        target.recyclerSign = null;
        target.switchRemindMe = null;
        target.rlSign = null;
        target.bannerAd = null;
        target.mAdContainer = null;
        target.mAdParent = null;
        target.mAdTabView = null;

        // Removing the listeners stops the kept views from calling into the fragment after unbind.
        // Each view is then dropped.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        switchRemindClickView.setOnClickListener(null);
        switchRemindClickView = null;
        bannerAdClickView.setOnClickListener(null);
        bannerAdClickView = null;
    }
}
