/*
 * Binds AnswerQuestionFragment's views with ButterKnife: the constructor assigns the answer view,
 * the count label and the ad container by id. It throws if any of them is missing or has another
 * type. unbind sets all three fields back to null. A second unbind throws, because the first one
 * sets target to null.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;
import com.jalrivo.movement.widget.AnswerQuestionView;

public class AnswerQuestionFragment_ViewBinding implements Unbinder {
  public AnswerQuestionFragment target;

  @UiThread
  public AnswerQuestionFragment_ViewBinding(AnswerQuestionFragment target, View source) {
    this.target = target;

    target.mAqView = Utils.findRequiredViewAsType(source, R.id.aq_view, "field 'mAqView'", AnswerQuestionView.class);
    target.mTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'mTvAnswerCount'", TextView.class);
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAqView = null;
    target.mTvAnswerCount = null;
    target.mFlAdContainer = null;
  }
}
