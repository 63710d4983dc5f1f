/*
 * Looks up twenty-five views of the 'me' page and stores each one straight into a public field of
 * MinePageFragment, then clears them all again on unbind. The constructor must run on the UI
 * thread against the inflated root, before the fragment touches any of these fields. unbind must
 * come after the fragment is done with them and may run only once. Between those two calls the
 * fragment owns the views through its fields, and this binding keeps only a reference to the
 * fragment.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

/**
 * Binds the 'me' page views into the fragment's fields; the fragment sets its click listeners in
 * code. Every lookup is required.
 */
public class MinePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind uses it as
   * its "already cleared" flag.
   */
  public MinePageFragment target;

  /**
   * ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view is of
   * another type, so a layout change that drops or retypes any of these ids fails here at bind
   * time rather than later with a null field. The quoted string only names the field in that error
   * message.
   */
  @UiThread
  public MinePageFragment_ViewBinding(MinePageFragment target, View source) {
    this.target = target;

    target.ivMyGold = Utils.findRequiredViewAsType(source, R.id.ivMyGold, "field 'ivMyGold'", ImageView.class);
    target.tvValueMyGold = Utils.findRequiredViewAsType(source, R.id.tvValueMyGold, "field 'tvValueMyGold'", TextView.class);
    target.tvValueMoney = Utils.findRequiredViewAsType(source, R.id.tvValueMoney, "field 'tvValueMoney'", TextView.class);
    target.mRlLimitPacket = Utils.findRequiredViewAsType(source, R.id.mRlLimitPacket, "field 'mRlLimitPacket'", RelativeLayout.class);
    target.mTvLimitPacketDesc = Utils.findRequiredViewAsType(source, R.id.mTvLimitPacketDesc, "field 'mTvLimitPacketDesc'", TextView.class);
    target.rlFlyCoin = Utils.findRequiredViewAsType(source, R.id.rlFlyCoin, "field 'rlFlyCoin'", RelativeLayout.class);
    target.tvCoinDialogValue = Utils.findRequiredViewAsType(source, R.id.tvCoinDialogValue, "field 'tvCoinDialogValue'", TextView.class);
    target.tvCoinTitle = Utils.findRequiredViewAsType(source, R.id.tvCoinTitle, "field 'tvCoinTitle'", TextView.class);
    target.mRlMyCoin = Utils.findRequiredViewAsType(source, R.id.mRlMyCoin, "field 'mRlMyCoin'", RelativeLayout.class);
    target.mRlGetMoney = Utils.findRequiredViewAsType(source, R.id.mRlGetMoney, "field 'mRlGetMoney'", RelativeLayout.class);
    target.mRlMoneyStrategy = Utils.findRequiredViewAsType(source, R.id.mRlMoneyStrategy, "field 'mRlMoneyStrategy'", RelativeLayout.class);
    target.ivCoinLab = Utils.findRequiredViewAsType(source, R.id.ivCoinLab, "field 'ivCoinLab'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.mCheckInNotice = Utils.findRequiredViewAsType(source, R.id.mCheckInNotice, "field 'mCheckInNotice'", RelativeLayout.class);
    target.mRlTargetStep = Utils.findRequiredViewAsType(source, R.id.mRlTargetStep, "field 'mRlTargetStep'", RelativeLayout.class);
    target.mRlSetting = Utils.findRequiredViewAsType(source, R.id.mRlSetting, "field 'mRlSetting'", RelativeLayout.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.mRlUserInfo, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mTvToLogin = Utils.findRequiredViewAsType(source, R.id.mTvToLogin, "field 'mTvToLogin'", TextView.class);
    target.mTvLoginDesc = Utils.findRequiredViewAsType(source, R.id.mTvLoginDesc, "field 'mTvLoginDesc'", TextView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.mAdContainer, "field 'mAdContainer'", FrameLayout.class);
    target.mAdParent = Utils.findRequiredViewAsType(source, R.id.mAdParent, "field 'mAdParent'", FrameLayout.class);
    // mRvGetMoneyValue gets only its RecyclerView here; its layout manager and adapter are left
    // for the fragment to set.
    target.mRvGetMoneyValue = Utils.findRequiredViewAsType(source, R.id.mRvGetMoneyValue, "field 'mRvGetMoneyValue'", RecyclerView.class);
    target.mIvBtnMoney = Utils.findRequiredViewAsType(source, R.id.mIvBtnMoney, "field 'mIvBtnMoney'", ImageView.class);
    target.mTvGetMoneyExplanation = Utils.findRequiredViewAsType(source, R.id.mTvGetMoneyExplanation, "field 'mTvGetMoneyExplanation'", TextView.class);
    target.mConstraintNewMoney = Utils.findRequiredViewAsType(source, R.id.mConstraintNewMoney, "field 'mConstraintNewMoney'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePageFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even an unbind that fails partway
    // cannot be retried against a half-cleared fragment.
    this.target = null;

    // Nulling every field lets the views and their context be collected while the fragment object
    // itself lives on. Any fragment code that runs after this must expect nulls.
    target.ivMyGold = null;
    target.tvValueMyGold = null;
    target.tvValueMoney = null;
    target.mRlLimitPacket = null;
    target.mTvLimitPacketDesc = null;
    target.rlFlyCoin = null;
    target.tvCoinDialogValue = null;
    target.tvCoinTitle = null;
    target.mRlMyCoin = null;
    target.mRlGetMoney = null;
    target.mRlMoneyStrategy = null;
    target.ivCoinLab = null;
    target.rlContainer = null;
    target.mCheckInNotice = null;
    target.mRlTargetStep = null;
    target.mRlSetting = null;
    target.mRlUserInfo = null;
    target.mTvToLogin = null;
    target.mTvLoginDesc = null;
    target.mAdContainer = null;
    target.mAdParent = null;
    target.mRvGetMoneyValue = null;
    target.mIvBtnMoney = null;
    target.mTvGetMoneyExplanation = null;
    target.mConstraintNewMoney = null;
  }
}
