/*
 * Binds the close and open-new views of ActivityEndsDialog from its layout and clears them on
 * unbind. Each lookup throws if the id is missing or the view has another type. unbind throws
 * IllegalStateException on a second call, because the first call nulls target.
 */
package com.jalrivo.movement.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class ActivityEndsDialog_ViewBinding implements Unbinder {
    public ActivityEndsDialog target;

    @UiThread
    public ActivityEndsDialog_ViewBinding(ActivityEndsDialog target, View source) {
        this.target = target;

        target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.mCloseDialog, "field 'mCloseDialog'", ImageView.class);
        target.mOpenNewRedEnvelope = Utils.findRequiredViewAsType(source, R.id.mOpenNewRedEnvelope, "field 'mOpenNewRedEnvelope'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityEndsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseDialog = null;
        target.mOpenNewRedEnvelope = null;
    }
}
