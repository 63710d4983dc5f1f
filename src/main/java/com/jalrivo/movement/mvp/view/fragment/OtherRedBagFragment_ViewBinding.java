/*
 * Binds the red-bag fragment's views. It looks each one up by id, checks its type and stores it in
 * the fragment's fields. Seven of them also get a click listener that forwards the clicked view to
 * the fragment's onViewClicked. The raw View of each clickable one is also kept in a field here,
 * so unbind can remove exactly the listeners it set. The constructor must run on the UI thread
 * before the fragment uses the fields. unbind reverses both parts once and throws if called again.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

/**
 * Binds the three panels of OtherRedBagFragment; seven of the views also go to onViewClicked.
 */
public class OtherRedBagFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as already cleared.
   */
  public OtherRedBagFragment target;

  /**
   * Raw views that carry a listener from this binding. They are held separately because the
   * fragment's fields are nulled first in unbind, and the listeners still have to be removed
   * afterwards.
   */
  public View rlRedbagDialogviewView;
  public View llRedbagViewView;
  public View ivRedbagBgView;
  public View ivRedbagOpenView;
  public View rlRedbagDialogview2View;
  public View ivRedbagOpen2View;
  public View rlRedbagDialogview3View;

  @UiThread
  public OtherRedBagFragment_ViewBinding(final OtherRedBagFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then throws if the view is not a
    // NestedScrollView, so both the lookup and the type are enforced at bind time.
    view = Utils.findRequiredView(source, R.id.rl_redbag_dialogview, "field 'rlRedbagDialogview' and method 'onViewClicked'");
    target.rlRedbagDialogview = Utils.castView(view, R.id.rl_redbag_dialogview, "field 'rlRedbagDialogview'", NestedScrollView.class);
    rlRedbagDialogviewView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After any click, further clicks on any of these seven views are dropped until the main
    // thread clears the flag. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler serves all seven views; it receives the clicked view and must tell them
        // apart itself.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_redbag_view, "field 'llRedbagView' and method 'onViewClicked'");
    target.llRedbagView = Utils.castView(view, R.id.ll_redbag_view, "field 'llRedbagView'", LinearLayout.class);
    llRedbagViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_redbag_bg, "field 'ivRedbagBg' and method 'onViewClicked'");
    target.ivRedbagBg = Utils.castView(view, R.id.iv_redbag_bg, "field 'ivRedbagBg'", ImageView.class);
    ivRedbagBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_redbag_open, "field 'ivRedbagOpen' and method 'onViewClicked'");
    target.ivRedbagOpen = Utils.castView(view, R.id.iv_redbag_open, "field 'ivRedbagOpen'", ImageView.class);
    ivRedbagOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_redbag_dialogview2, "field 'rlRedbagDialogview2' and method 'onViewClicked'");
    target.rlRedbagDialogview2 = Utils.castView(view, R.id.rl_redbag_dialogview2, "field 'rlRedbagDialogview2'", RelativeLayout.class);
    rlRedbagDialogview2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_redbag_open2, "field 'ivRedbagOpen2' and method 'onViewClicked'");
    target.ivRedbagOpen2 = Utils.castView(view, R.id.iv_redbag_open2, "field 'ivRedbagOpen2'", ImageView.class);
    ivRedbagOpen2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_redbag_dialogview3, "field 'rlRedbagDialogview3' and method 'onViewClicked'");
    target.rlRedbagDialogview3 = Utils.castView(view, R.id.rl_redbag_dialogview3, "field 'rlRedbagDialogview3'", RelativeLayout.class);
    rlRedbagDialogview3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ad frame is only looked up and typed. It gets no listener, so it has no raw-view field
    // and no listener to clear in unbind.
    target.flRedbagadView = Utils.findRequiredViewAsType(source, R.id.fl_redbagad_view, "field 'flRedbagadView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherRedBagFragment target = this.target;
    // Calling unbind twice throws rather than silently repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first, and all eight go, including the ad frame.
    target.rlRedbagDialogview = null;
    target.llRedbagView = null;
    target.ivRedbagBg = null;
    target.ivRedbagOpen = null;
    target.rlRedbagDialogview2 = null;
    target.ivRedbagOpen2 = null;
    target.rlRedbagDialogview3 = null;
    target.flRedbagadView = null;

    // Each listener is removed before its raw view is dropped. Otherwise a view that outlives the
    // fragment would keep the anonymous listener, and through it the fragment.
    rlRedbagDialogviewView.setOnClickListener(null);
    rlRedbagDialogviewView = null;
    llRedbagViewView.setOnClickListener(null);
    llRedbagViewView = null;
    ivRedbagBgView.setOnClickListener(null);
    ivRedbagBgView = null;
    ivRedbagOpenView.setOnClickListener(null);
    ivRedbagOpenView = null;
    rlRedbagDialogview2View.setOnClickListener(null);
    rlRedbagDialogview2View = null;
    ivRedbagOpen2View.setOnClickListener(null);
    ivRedbagOpen2View = null;
    rlRedbagDialogview3View.setOnClickListener(null);
    rlRedbagDialogview3View = null;
  }
}
