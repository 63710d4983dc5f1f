/*
 * Butter Knife binding for SportTimeFragment. The constructor looks up seven views in the source
 * view by id and writes them into the fragment's fields. unbind nulls those fields and drops the
 * target; calling unbind a second time throws.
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

public class SportTimeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    public SportTimeFragment target;

    /**
     * The constructor must run on the UI thread because it reads the view hierarchy.
     */
    @UiThread
    public SportTimeFragment_ViewBinding(SportTimeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type; the quoted
        // string names the field in that error message.
        target.mIvAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'mIvAnim'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mKcal = Utils.findRequiredViewAsType(source, R.id.kcal, "field 'mKcal'", TextView.class);
        target.mRunStatue = Utils.findRequiredViewAsType(source, R.id.run_statue, "field 'mRunStatue'", TextView.class);
        target.mStartStopStatue = Utils.findRequiredViewAsType(source, R.id.start_stop_statue, "field 'mStartStopStatue'", ImageView.class);
        target.mEndRun = Utils.findRequiredViewAsType(source, R.id.end_run, "field 'mEndRun'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportTimeFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding its views after unbind.
        target.mIvAnim = null;
        target.mTitle = null;
        target.mTime = null;
        target.mKcal = null;
        target.mRunStatue = null;
        target.mStartStopStatue = null;
        target.mEndRun = null;
    }
}
