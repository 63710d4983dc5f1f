/*
 * Binds the eight view fields of SportFragment from its layout and clears them in unbind. No click
 * listeners are set here, since SportFragment attaches its own in initViews.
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

public class SportFragment_ViewBinding implements Unbinder {
  public SportFragment target;

  @UiThread
  public SportFragment_ViewBinding(SportFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given type, so layout ids
    // and widget types must match these fields.
    target.mSetUp = Utils.findRequiredViewAsType(source, R.id.mSetUp, "field 'mSetUp'", ImageView.class);
    target.mGoFast = Utils.findRequiredViewAsType(source, R.id.mGoFast, "field 'mGoFast'", ImageView.class);
    target.mRun = Utils.findRequiredViewAsType(source, R.id.mRun, "field 'mRun'", ImageView.class);
    target.mTvGoFastKcal = Utils.findRequiredViewAsType(source, R.id.mTvGoFastKcal, "field 'mTvGoFastKcal'", TextView.class);
    target.mTvRunKcal = Utils.findRequiredViewAsType(source, R.id.mTvRunKcal, "field 'mTvRunKcal'", TextView.class);
    target.mTvKcal = Utils.findRequiredViewAsType(source, R.id.mTvKcal, "field 'mTvKcal'", TextView.class);
    target.mTvAllKcal = Utils.findRequiredViewAsType(source, R.id.mTvAllKcal, "field 'mTvAllKcal'", TextView.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.mTvStep, "field 'mTvStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportFragment target = this.target;
    // Clearing target first makes unbind single-use; a second call throws rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, SportFragment code that touches its views must not run after unbinding.
    target.mSetUp = null;
    target.mGoFast = null;
    target.mRun = null;
    target.mTvGoFastKcal = null;
    target.mTvRunKcal = null;
    target.mTvKcal = null;
    target.mTvAllKcal = null;
    target.mTvStep = null;
  }
}
