/*
 * Binds AboutUsFragment's views with ButterKnife: the constructor finds each annotated view by id
 * and assigns it to the fragment, and unbind sets those fields back to null.
 * findRequiredViewAsType throws when an id is missing or has another view type, so the layout must
 * contain all four views.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  public AboutUsFragment target;

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.versionText = null;
    target.tvTitle = null;
    target.ivBack = null;
  }

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'versionText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }
}
