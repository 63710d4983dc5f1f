/*
 * Wires IdiomFragment's views for ButterKnife. The constructor looks up 29 required views in the
 * source view, casts most of them to their field types, assigns them, and attaches debounced click
 * listeners to four of them. Clicks on the back, right-answer and reward-type views go to
 * target.onViewClicked, and clicks on the rules view go to showRules. unbind nulls the same 29
 * fields, detaches the four listeners, and can run only once because it clears target first.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrivo.movement.widget.DrawEntranceView;

public class IdiomFragment_ViewBinding implements Unbinder {
  public IdiomFragment target;

  /**
   * These four fields hold the clickable views only so unbind can detach their listeners after the
   * target's own fields are nulled.
   */
  public View backView;

  public View rulesView;

  public View rightAnswerView;

  public View rewardTypeView;

  @UiThread
  public IdiomFragment_ViewBinding(final IdiomFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout. The
    // quoted text names the field and the method for that message.
    view = Utils.findRequiredView(source, 2131296663, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, 2131296663, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until a posted reset runs on the main thread,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297946, "field 'tvRules' and method 'showRules'");
    target.tvRules = Utils.castView(view, 2131297946, "field 'tvRules'", TextView.class);
    rulesView = view;
    // showRules takes no argument, so this listener drops the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRules();
      }
    });
    // findRequiredViewAsType also checks the view's class and throws IllegalStateException on a
    // mismatch, so each layout id must keep the type declared here.
    target.containerCoinNumber = Utils.findRequiredViewAsType(source, 2131296436, "field 'containerCoinNumber'", RelativeLayout.class);
    target.tvCoinNumber = Utils.findRequiredViewAsType(source, 2131297942, "field 'tvCoinNumber'", TextView.class);
    target.tvLeftAnswerTimes = Utils.findRequiredViewAsType(source, 2131297944, "field 'tvLeftAnswerTimes'", TextView.class);
    target.rvIdiomQuestion = Utils.findRequiredViewAsType(source, 2131297776, "field 'rvIdiomQuestion'", RecyclerView.class);
    target.rvAlternative = Utils.findRequiredViewAsType(source, 2131297775, "field 'rvAlternative'", RecyclerView.class);
    target.mAdContainerView = Utils.findRequiredViewAsType(source, 2131296536, "field 'mAdContainerView'", ViewGroup.class);
    // ivPlayGuide is bound as a MotionLayout, so the field in IdiomFragment must be declared with
    // a type that accepts one.
    target.ivPlayGuide = Utils.findRequiredViewAsType(source, 2131296782, "field 'ivPlayGuide'", MotionLayout.class);
    target.rl_entrance = Utils.findRequiredViewAsType(source, 2131297676, "field 'rl_entrance'", DrawEntranceView.class);
    target.ivViewEntrance = Utils.findRequiredViewAsType(source, 2131296845, "field 'ivViewEntrance'", LottieAnimationView.class);
    target.mTvEntranceCoin = Utils.findRequiredViewAsType(source, 2131298068, "field 'mTvEntranceCoin'", TextView.class);
    target.mTvEntranceValue = Utils.findRequiredViewAsType(source, 2131298070, "field 'mTvEntranceValue'", TextView.class);
    target.mTvEntranceDes = Utils.findRequiredViewAsType(source, 2131298069, "field 'mTvEntranceDes'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, 2131297546, "field 'mainLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, 2131297798, "field 'scrollView'", NestedScrollView.class);
    // statusBarView is taken as a plain View, with no type check.
    target.statusBarView = Utils.findRequiredView(source, 2131297843, "field 'statusBarView'");
    target.lottieFiggerGuide = Utils.findRequiredViewAsType(source, 2131297538, "field 'lottieFiggerGuide'", LottieAnimationView.class);
    // Three listeners share onViewClicked, so that method must tell the views apart by the clicked
    // view it receives, for example by its id.
    view = Utils.findRequiredView(source, 2131298204, "field 'tvRightAnswer' and method 'onViewClicked'");
    target.tvRightAnswer = Utils.castView(view, 2131298204, "field 'tvRightAnswer'", TextView.class);
    rightAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlGuideTips = Utils.findRequiredViewAsType(source, 2131297690, "field 'rlGuideTips'", RelativeLayout.class);
    target.viewBg = Utils.findRequiredView(source, 2131298373, "field 'viewBg'");
    target.rlContainer = Utils.findRequiredViewAsType(source, 2131297667, "field 'rlContainer'", RelativeLayout.class);
    target.ivFlyCoin = Utils.findRequiredViewAsType(source, 2131296731, "field 'ivFlyCoin'", ImageView.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, 2131296765, "field 'ivMyCoin'", ImageView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, 2131296736, "field 'ivGuide'", ImageView.class);
    target.rlExtraReward = Utils.findRequiredViewAsType(source, 2131297679, "field 'rlExtraReward'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131296803, "field 'ivRewardType' and method 'onViewClicked'");
    target.ivRewardType = Utils.castView(view, 2131296803, "field 'ivRewardType'", ImageView.class);
    rewardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRewardRedTips = Utils.findRequiredViewAsType(source, 2131298202, "field 'tvRewardRedTips'", TextView.class);
    target.tvRewardTips = Utils.findRequiredViewAsType(source, 2131298203, "field 'tvRewardTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdiomFragment target = this.target;
    // target is read and cleared before anything else, so a second unbind throws instead of
    // repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding on to views from a destroyed
    // layout.
    target.ivBack = null;
    target.tvRules = null;
    target.containerCoinNumber = null;
    target.tvCoinNumber = null;
    target.tvLeftAnswerTimes = null;
    target.rvIdiomQuestion = null;
    target.rvAlternative = null;
    target.mAdContainerView = null;
    target.ivPlayGuide = null;
    target.rl_entrance = null;
    target.ivViewEntrance = null;
    target.mTvEntranceCoin = null;
    target.mTvEntranceValue = null;
    target.mTvEntranceDes = null;
    target.mainLayout = null;
    target.scrollView = null;
    target.statusBarView = null;
    target.lottieFiggerGuide = null;
    target.tvRightAnswer = null;
    target.rlGuideTips = null;
    target.viewBg = null;
    target.rlContainer = null;
    target.ivFlyCoin = null;
    target.ivMyCoin = null;
    target.ivGuide = null;
    target.rlExtraReward = null;
    target.ivRewardType = null;
    target.tvRewardRedTips = null;
    target.tvRewardTips = null;

    // The listeners are removed through the saved views because the target's fields are already
    // null at this point.
    backView.setOnClickListener(null);
    backView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    rightAnswerView.setOnClickListener(null);
    rightAnswerView = null;
    rewardTypeView.setOnClickListener(null);
    rewardTypeView = null;
  }
}
