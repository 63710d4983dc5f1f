/*
 * Wires WalkPageFragment to its layout. The constructor fills twenty-three fragment fields from
 * views under source and puts a click listener on eight views, each of which calls the fragment's
 * one onViewClicked handler. Five of the clicked views are also fragment fields. rl_taskView,
 * iv_action and tv_close are kept only in this binding, so that their listeners can be removed
 * later. unbind clears all twenty-three fields and detaches all eight listeners, and it throws if
 * run a second time.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrivo.movement.R;
import com.jalrivo.movement.widget.ClockView;
import com.jalrivo.movement.widget.SuspendRedBagView;

/**
 * Holds the fragment until unbind, plus one reference per clicked view. The numbered fields exist
 * only to reach those views again in unbind.
 */
public class WalkPageFragment_ViewBinding implements Unbinder {
  public WalkPageFragment target;

  public View view2131297499;

  public View view2131297726;

  public View view2131297727;

  public View view2131297728;

  public View view2131297729;

  public View view2131297656;

  public View view2131296810;

  public View view2131297744;

  @UiThread
  public WalkPageFragment_ViewBinding(final WalkPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and type check. A missing id or a view of another
    // class throws IllegalStateException, with the field named in the message, so the layout must
    // contain every view listed here with the stated type.
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_signCount, "field 'tvSignCount'", TextView.class);
    target.rlCoinClick = Utils.findRequiredViewAsType(source, R.id.rl_coinClick, "field 'rlCoinClick'", RelativeLayout.class);
    target.rlFlyCoin = Utils.findRequiredViewAsType(source, R.id.rlFlyCoin, "field 'rlFlyCoin'", RelativeLayout.class);
    target.ivCoinLab = Utils.findRequiredViewAsType(source, R.id.iv_coinLab, "field 'ivCoinLab'", ImageView.class);
    target.tvCoinDialogValue = Utils.findRequiredViewAsType(source, R.id.tv_coinDialogValue, "field 'tvCoinDialogValue'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.mTvGetMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_dialog, "field 'mTvGetMoneyTip'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View, cast for
    // the field, then kept in a numbered field and given a listener. The same instance therefore
    // serves all three roles.
    view = Utils.findRequiredView(source, R.id.ll_get_money, "field 'mLlGetMoneyTip' and method 'onViewClicked'");
    target.mLlGetMoneyTip = Utils.castView(view, R.id.ll_get_money, "field 'mLlGetMoneyTip'", LinearLayout.class);
    view2131297499 = view;
    // Every listener forwards the clicked view to onViewClicked, so the fragment must branch on
    // the view's id. The debouncing base class drops a click that arrives while an earlier one is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBreatheIcon = Utils.findRequiredViewAsType(source, R.id.iv_breatheIcon, "field 'ivBreatheIcon'", ImageView.class);
    target.srbView = Utils.findRequiredViewAsType(source, R.id.srb_view, "field 'srbView'", SuspendRedBagView.class);
    target.rlRedbagLayout = Utils.findRequiredViewAsType(source, R.id.rl_redbag_layout, "field 'rlRedbagLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_redbagView1, "field 'rlRedbagView1' and method 'onViewClicked'");
    target.rlRedbagView1 = Utils.castView(view, R.id.rl_redbagView1, "field 'rlRedbagView1'", RelativeLayout.class);
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRedbagIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_redbagIcon1, "field 'ivRedbagIcon1'", ImageView.class);
    // The three tvRedbagText fields are typed as ClockView, not TextView. The lookup fails if the
    // layout holds a different class at these ids.
    target.tvRedbagText1 = Utils.findRequiredViewAsType(source, R.id.tv_redbagText1, "field 'tvRedbagText1'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.rl_redbagView2, "field 'rlRedbagView2' and method 'onViewClicked'");
    target.rlRedbagView2 = Utils.castView(view, R.id.rl_redbagView2, "field 'rlRedbagView2'", RelativeLayout.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRedbagIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_redbagIcon2, "field 'ivRedbagIcon2'", ImageView.class);
    target.tvRedbagText2 = Utils.findRequiredViewAsType(source, R.id.tv_redbagText2, "field 'tvRedbagText2'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.rl_redbagView3, "field 'rlRedbagView3' and method 'onViewClicked'");
    target.rlRedbagView3 = Utils.castView(view, R.id.rl_redbagView3, "field 'rlRedbagView3'", RelativeLayout.class);
    view2131297728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRedbagIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_redbagIcon3, "field 'ivRedbagIcon3'", ImageView.class);
    target.tvRedbagText3 = Utils.findRequiredViewAsType(source, R.id.tv_redbagText3, "field 'tvRedbagText3'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.rl_redbagView4, "field 'rlRedbagView4' and method 'onViewClicked'");
    target.rlRedbagView4 = Utils.castView(view, R.id.rl_redbagView4, "field 'rlRedbagView4'", RelativeLayout.class);
    view2131297729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth icon is a LottieAnimationView while the first three are ImageViews. A layout
    // change must keep this class for iv_redbagIcon4.
    target.ivRedbagIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_redbagIcon4, "field 'ivRedbagIcon4'", LottieAnimationView.class);
    // From here on the views only receive a listener. Their description string names just the
    // method, and the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.rl_taskView, "method 'onViewClicked'");
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action, "method 'onViewClicked'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkPageFragment target = this.target;
    // A null target means unbind already ran. Throwing here keeps the listener removal below from
    // running on nulled view fields, which would fail with NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected after the fragment's view is
    // destroyed, even while the fragment object itself stays alive.
    target.recyclerTask = null;
    target.tvSignCount = null;
    target.rlCoinClick = null;
    target.rlFlyCoin = null;
    target.ivCoinLab = null;
    target.tvCoinDialogValue = null;
    target.rlContainer = null;
    target.mTvGetMoneyTip = null;
    target.mLlGetMoneyTip = null;
    target.ivBreatheIcon = null;
    target.srbView = null;
    target.rlRedbagLayout = null;
    target.rlRedbagView1 = null;
    target.ivRedbagIcon1 = null;
    target.tvRedbagText1 = null;
    target.rlRedbagView2 = null;
    target.ivRedbagIcon2 = null;
    target.tvRedbagText2 = null;
    target.rlRedbagView3 = null;
    target.ivRedbagIcon3 = null;
    target.tvRedbagText3 = null;
    target.rlRedbagView4 = null;
    target.ivRedbagIcon4 = null;

    // Each listener is an inner class holding the fragment, so it is detached before the binding
    // drops its view reference.
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297726.setOnClickListener(null);
    view2131297726 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131297728.setOnClickListener(null);
    view2131297728 = null;
    view2131297729.setOnClickListener(null);
    view2131297729 = null;
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
  }
}
