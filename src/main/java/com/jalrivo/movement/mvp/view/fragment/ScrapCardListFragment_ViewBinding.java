/*
 * Binds the views of a ScrapCardListFragment layout into that fragment's fields and wires three
 * clickable views to its handlers, then undoes all of it in unbind. The constructor looks up each
 * required view in the source view, casting it where the field has a specific type. It also keeps
 * its own references to the three clickable views so unbind can detach their listeners. Unbind may
 * run only once: a second call finds the target already cleared and throws.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class ScrapCardListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private ScrapCardListFragment target;

  /**
   * Kept separately from the fragment's field so unbind can still reach the view and remove its
   * listener.
   */
  private View newGuideLayoutView;

  private View newGuideIconView;

  private View backView;

  @UiThread
  public ScrapCardListFragment_ViewBinding(final ScrapCardListFragment target, View source) {
    this.target = target;

    View view;
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.mTvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'mTvTotalCoin'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvCardNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_card_num_left, "field 'mTvCardNumLeft'", TextView.class);
    target.mTvCardTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_card_time_left, "field 'mTvCardTimeLeft'", TextView.class);
    target.mTvCardTimeLeftNoCard = Utils.findRequiredViewAsType(source, R.id.tv_card_time_left_no_card, "field 'mTvCardTimeLeftNoCard'", TextView.class);
    target.mNoCardLayout = Utils.findRequiredView(source, R.id.layout_empty, "field 'mNoCardLayout'");
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout'");
    target.mRvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'mRvCardList'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // A single lookup serves both the field and the click handler, so the description names both
    // and a missing view reports every binding that depended on it.
    view = Utils.findRequiredView(source, R.id.rl_new_guide, "field 'mNewGuideLayout' and method 'onNewGuideLayoutClick'");
    target.mNewGuideLayout = Utils.castView(view, R.id.rl_new_guide, "field 'mNewGuideLayout'", RelativeLayout.class);
    newGuideLayoutView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick, which forwards to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewGuideLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_guide, "field 'mIvNewGuide' and method 'onNewGuideItemClick'");
    target.mIvNewGuide = Utils.castView(view, R.id.iv_new_guide, "field 'mIvNewGuide'", ImageView.class);
    newGuideIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewGuideItemClick();
      }
    });
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.ivFlyCoin = Utils.findRequiredViewAsType(source, R.id.iv_fly_coin, "field 'ivFlyCoin'", ImageView.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, R.id.iv_my_coin, "field 'ivMyCoin'", ImageView.class);
    // The back view has a handler but no field on the fragment, so it is found without a cast and
    // only stored here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrapCardListFragment target = this.target;
    // Calling unbind twice fails here instead of nulling fields on a fragment that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so this binding no longer holds the
    // fragment.
    this.target = null;

    target.rlContainer = null;
    target.mTvTotalCoin = null;
    target.mTvTotalMoney = null;
    target.mTvCardNumLeft = null;
    target.mTvCardTimeLeft = null;
    target.mTvCardTimeLeftNoCard = null;
    target.mNoCardLayout = null;
    target.mLoadingLayout = null;
    target.mRvCardList = null;
    target.mScrollView = null;
    target.mNewGuideLayout = null;
    target.mIvNewGuide = null;
    target.ivGuide = null;
    target.ivFlyCoin = null;
    target.ivMyCoin = null;

    // Each anonymous listener captures the target, so removing the listeners stops the old views
    // from keeping the fragment reachable.
    newGuideLayoutView.setOnClickListener(null);
    newGuideLayoutView = null;
    newGuideIconView.setOnClickListener(null);
    newGuideIconView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
