/*
 * Butter Knife binding for TreasureVideoDialogFragment. It binds four views and routes clicks on
 * tv_get_reward and iv_close to onViewClicked, which switches on the view id. unbind nulls the
 * fields, detaches both click listeners and drops the target; a second unbind throws.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class TreasureVideoDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public TreasureVideoDialogFragment target;

  /**
   * Kept so unbind can detach the get-reward click listener.
   */
  public View viewTvGetReward;

  /**
   * Kept so unbind can detach the close click listener.
   */
  public View viewIvClose;

  @UiThread
  public TreasureVideoDialogFragment_ViewBinding(final TreasureVideoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The local view variable is reused for each clickable view.
    view = Utils.findRequiredView(source, R.id.tv_get_reward, "field 'tvGetReward' and method 'onViewClicked'");
    target.tvGetReward = Utils.castView(view, R.id.tv_get_reward, "field 'tvGetReward'", TextView.class);
    viewTvGetReward = view;
    // Debounced so that repeated taps in quick succession reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups for views that have no click binding.
    target.tvRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // Reuses the same local for the close button; the get-reward view is already saved in
    // viewTvGetReward.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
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
    TreasureVideoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetReward = null;
    target.tvRewardCount = null;
    target.rlContent = null;
    target.ivClose = null;

    // Detaches both listeners so the views no longer call back into the dialog after unbind.
    viewTvGetReward.setOnClickListener(null);
    viewTvGetReward = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
