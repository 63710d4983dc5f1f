/*
 * Connects BMIFragment's @BindView fields to the views of an inflated layout. The constructor
 * looks up every required id in source and writes it into the fragment's public fields, casting
 * where a concrete type is declared. unbind nulls the same fields so the fragment stops holding
 * destroyed views.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;
import com.jalrivo.movement.widget.BmiTextView;

public class BMIFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it serves as the "still bound" marker.
   */
  public BMIFragment target;

  @UiThread
  public BMIFragment_ViewBinding(BMIFragment target, View source) {
    this.target = target;

    // Uses ButterKnife's required lookup, so a layout lacking the id or holding a different view
    // type fails here with a message naming the field.
    target.edtTz = Utils.findRequiredViewAsType(source, R.id.edt_tz, "field 'edtTz'", EditText.class);
    target.edtSg = Utils.findRequiredViewAsType(source, R.id.edt_sg, "field 'edtSg'", EditText.class);
    target.bmiSex = Utils.findRequiredViewAsType(source, R.id.bmi_sex, "field 'bmiSex'", TextView.class);
    target.tvBmiTips = Utils.findRequiredViewAsType(source, R.id.tv_bmi_tips, "field 'tvBmiTips'", TextView.class);
    target.tvJsTips = Utils.findRequiredViewAsType(source, R.id.tv_js_tips, "field 'tvJsTips'", TextView.class);
    target.ivNoddle = Utils.findRequiredViewAsType(source, R.id.ivNoddle, "field 'ivNoddle'", ImageView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", BmiTextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", BmiTextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvPp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tvPp'", BmiTextView.class);
    // The three iv_temp views are bound as plain View because the fragment only toggles their
    // visibility.
    target.iv_temp_1 = Utils.findRequiredView(source, R.id.iv_temp_1, "field 'iv_temp_1'");
    target.iv_temp_2 = Utils.findRequiredView(source, R.id.iv_temp_2, "field 'iv_temp_2'");
    target.iv_temp_3 = Utils.findRequiredView(source, R.id.iv_temp_3, "field 'iv_temp_3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BMIFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a new @BindView field needs a line in
    // both places.
    target.edtTz = null;
    target.edtSg = null;
    target.bmiSex = null;
    target.tvBmiTips = null;
    target.tvJsTips = null;
    target.ivNoddle = null;
    target.tvPs = null;
    target.tvZc = null;
    target.tvError = null;
    target.tvPp = null;
    target.iv_temp_1 = null;
    target.iv_temp_2 = null;
    target.iv_temp_3 = null;
  }
}
