/*
 * Binds the person page fragment's view fields to views in an inflated layout, and clears them
 * again later. The constructor looks up each id under the given root view. It casts each view to
 * the declared widget type and stores it in the matching field of the target. unbind nulls those
 * same fields and drops the target reference. Construction must come before unbind, and unbind may
 * run only once: a second call finds the target null and throws. No click listeners are set here,
 * so unbinding only releases references.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class PersonPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  public PersonPageFragment target;

  @UiThread
  public PersonPageFragment_ViewBinding(PersonPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing under source or the view
    // is of another class. The quoted description names the field in that error, so a layout
    // change that drops one of these ids breaks construction at once.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlUpdateVersion = Utils.findRequiredViewAsType(source, R.id.rl_update_version, "field 'rlUpdateVersion'", RelativeLayout.class);
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next_1, "field 'ivNext1'", ImageView.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content_1, "field 'llContent1'", LinearLayout.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvValueUserId = Utils.findRequiredViewAsType(source, R.id.tv_value_user_id, "field 'tvValueUserId'", TextView.class);
    target.rlUserId = Utils.findRequiredViewAsType(source, R.id.rl_user_id, "field 'rlUserId'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rl_phone_number, "field 'rlPhoneNumber'", RelativeLayout.class);
    target.tvValueWecahtNum = Utils.findRequiredViewAsType(source, R.id.tv_value_wecaht_num, "field 'tvValueWecahtNum'", TextView.class);
    target.rlWechatNumber = Utils.findRequiredViewAsType(source, R.id.rl_wechat_number, "field 'rlWechatNumber'", RelativeLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content_2, "field 'llContent2'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCommentBar = Utils.findRequiredViewAsType(source, R.id.rl_comment_bar, "field 'rlCommentBar'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before this.target is nulled, so the fields below can still be cleared
    // through it.
    PersonPageFragment target = this.target;
    // The null check makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be garbage-collected while the fragment instance outlives
    // its view; any code touching these fields after unbind sees null.
    target.ivHead = null;
    target.rlUpdateVersion = null;
    target.ivNext1 = null;
    target.rlUserName = null;
    target.llContent1 = null;
    target.tvUserId = null;
    target.tvValueUserId = null;
    target.rlUserId = null;
    target.tvPhone = null;
    target.rlPhoneNumber = null;
    target.tvValueWecahtNum = null;
    target.rlWechatNumber = null;
    target.llContent2 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlCommentBar = null;
    target.tvUserName = null;
  }
}
