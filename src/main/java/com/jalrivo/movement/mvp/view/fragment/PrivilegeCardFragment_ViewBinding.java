/*
 * Binds one text field and routes clicks from two views to the fragment's single onClick method,
 * which must tell them apart by the view it receives. Both listener views are kept in fields so
 * that unbind can detach their listeners. unbind nulls the text field, removes both listeners and
 * clears the target; calling it a second time throws.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class PrivilegeCardFragment_ViewBinding implements Unbinder {

    public PrivilegeCardFragment target;
    /**
     * Kept only so unbind can remove the click listener; the same applies to hasCardView.
     */
    public View closeView;
    public View hasCardView;

    @UiThread
    public PrivilegeCardFragment_ViewBinding(final PrivilegeCardFragment target, View source) {
        this.target = target;

        target.mTvProbability = Utils.findRequiredViewAsType(source, R.id.tv_probability, "field 'mTvProbability'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        closeView = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap reaches
        // target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivHasCard, "method 'onClick'");
        hasCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivilegeCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvProbability = null;

        // The anonymous listeners capture target, so leaving them attached would keep the fragment
        // reachable from its views.
        closeView.setOnClickListener(null);
        closeView = null;
        hasCardView.setOnClickListener(null);
        hasCardView = null;
    }
}
