/*
 * Binds the five views of one sign-list row to the SignViewHolder fields and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * "_ViewBinding", so the class name must stay in step with the holder. The constructor fills every
 * field, and unbind nulls the same set.
 */
package com.jalrivo.movement.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class SignListAdapter$SignViewHolder_ViewBinding implements Unbinder {
    public SignListAdapter.SignViewHolder target;

    @UiThread
    public SignListAdapter$SignViewHolder_ViewBinding(SignListAdapter.SignViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.rlProgressLeft = Utils.findRequiredViewAsType(source, R.id.rl_progress_left, "field 'rlProgressLeft'", RelativeLayout.class);
        target.rlProgressRight = Utils.findRequiredViewAsType(source, R.id.rl_progress_right, "field 'rlProgressRight'", RelativeLayout.class);
        target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignListAdapter.SignViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvDay = null;
        target.rlProgressLeft = null;
        target.rlProgressRight = null;
        target.tv10 = null;
    }
}
