/*
 * Connects a ChildTaskViewHolder to the views in its row. The constructor looks up six views by id
 * and stores each one in the matching holder field, and unbind clears them again. ButterKnife.bind
 * finds this class from the holder's binary class name plus _ViewBinding, which is why the name
 * contains $.
 */
package com.jalrivo.movement.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChildTaskAdapter$ChildTaskViewHolder_ViewBinding implements Unbinder {
  public ChildTaskAdapter.ChildTaskViewHolder target;

  @UiThread
  public ChildTaskAdapter$ChildTaskViewHolder_ViewBinding(ChildTaskAdapter.ChildTaskViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or is not of the given class. The quoted
    // field name is used only in that error message.
    target.ivTaskIcon = Utils.findRequiredViewAsType(source, 2131296829, "field 'ivTaskIcon'", ImageView.class);
    target.ivGoldIcon = Utils.findRequiredViewAsType(source, 2131296734, "field 'ivGoldIcon'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, 2131298260, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, 2131298259, "field 'tvTaskDesc'", TextView.class);
    target.cardViewGetCoin = Utils.findRequiredViewAsType(source, 2131296381, "field 'cardViewGetCoin'", LinearLayout.class);
    target.tvTaskCoin = Utils.findRequiredViewAsType(source, 2131298258, "field 'tvTaskCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildTaskAdapter.ChildTaskViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaskIcon = null;
    target.ivGoldIcon = null;
    target.tvTaskTitle = null;
    target.tvTaskDesc = null;
    target.cardViewGetCoin = null;
    target.tvTaskCoin = null;
  }
}
