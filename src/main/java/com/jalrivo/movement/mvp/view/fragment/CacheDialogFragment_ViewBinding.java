/*
 * Stores four views of a CacheDialogFragment in its fields and clears them again. The constructor
 * throws as soon as any id is missing under source or holds a view of another type. unbind works
 * once: it nulls target first, so a second call throws IllegalStateException instead of clearing
 * again.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class CacheDialogFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the binding as spent.
     */
    public CacheDialogFragment target;

    @UiThread
    public CacheDialogFragment_ViewBinding(CacheDialogFragment target, View source) {
        this.target = target;

        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
        target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CacheDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvPositive = null;
        target.llTv = null;
        target.tvTitle = null;
    }
}
