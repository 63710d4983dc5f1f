/*
 * Turns a typed weight, a typed height and a sex picked in a dialog into a BMI figure, a
 * highlighted status, an advice line and a needle angle. The two text watchers and the sex
 * callback each update one of the fields weight, height or sex and then call refreshBmiResult,
 * which does the whole pipeline: it persists all three values, shows either the incomplete-input
 * state or the result, stores today's record through StepCountModel and animates ivNoddle.
 * loadSavedValues restores the persisted values at start, and its setText calls re-enter the
 * watchers. cancelRotation in onDestroyView stops a running needle animation once the view is
 * gone.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrivo.movement.PrefStore;
import com.jalrivo.movement.R;
import com.jalrivo.movement.SoftKeyboardWatcher;
import com.jalrivo.movement.bean.db.StepCountBean;
import com.jalrivo.movement.mvp.model.StepCountModel;
import com.jalrivo.movement.mvp.view.activity.LittleTigerCountingStepsActivity;
import com.jalrivo.movement.widget.BmiTextView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.ParseException;
import java.util.List;
import java.util.Locale;

/**
 * BMI分析
 */

public class BMIFragment extends BaseMvpFragment {

    @BindView(R.id.edt_tz)
    public EditText edtTz;
    @BindView(R.id.edt_sg)
    public EditText edtSg;
    @BindView(R.id.bmi_sex)
    public TextView bmiSex;
    @BindView(R.id.tv_bmi_tips)
    public TextView tvBmiTips;
    @BindView(R.id.tv_js_tips)
    public TextView tvJsTips;
    @BindView(R.id.ivNoddle)
    public ImageView ivNoddle;
    @BindView(R.id.tv_ps)
    public BmiTextView tvPs;
    @BindView(R.id.tv_zc)
    public BmiTextView tvZc;
    @BindView(R.id.tvError)
    public TextView tvError;
    @BindView(R.id.tv_pp)
    public BmiTextView tvPp;
    @BindView(R.id.iv_temp_1)
    public View iv_temp_1;
    @BindView(R.id.iv_temp_2)
    public View iv_temp_2;
    @BindView(R.id.iv_temp_3)
    public View iv_temp_3;


    /**
     * Preference keys shared by loadSavedValues (reads) and refreshBmiResult (writes); bmiKey is
     * only written here.
     */
    public static String sexKey = "SEX_KEY";
    public static String heightKey = "SG_KEY";
    public static String weightKey = "TZ_KEY";
    public static String bmiKey = "BMI_KEY";

    /**
     * Current inputs; 0 in any of them means "not entered" and forces the incomplete-input state.
     * sex is 1 for 男 and 2 for 女, matching the dialog's callback values.
     */
    public float weight = 0.0f;
    public int height = 0;
    public int sex = 0;
    /**
     * The needle animation in flight, if any; replaced on every rotateNoddle and cancelled before
     * each new one.
     */
    public ValueAnimator rotationAnimator;

    public static BMIFragment newInstance() {

        Bundle args = new Bundle();

        BMIFragment fragment = new BMIFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bmi;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Also called at the end of initData, so the saved values may be applied twice; each pass
        // only rewrites the same text.
        loadSavedValues();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initViews(View rootView) {

    }


    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void initData() {
        // Empty or unparsable text sets weight to 0 rather than keeping the old value, so clearing
        // the field drops back to the incomplete state. "65.5" parses to 65.5f.
        edtTz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = edtTz.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    weight = 0f;
                } else {
                    try {
                        weight = Float.parseFloat(value);
                    } catch (NumberFormatException e) {
                        weight = 0f;
                    }
                }
                refreshBmiResult();
            }
        });

        // Height goes through parseInt, so a decimal entry such as "170.5" throws, becomes 0 and
        // is treated as missing.
        edtSg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = edtSg.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    height = 0;
                } else {
                    try {
                        height = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        height = 0;
                    }
                }
                refreshBmiResult();
            }
        });


        // Keeps the host activity's static hideKeyboardOnTouch flag in step with the keyboard; on
        // hide both inputs also lose focus so no cursor stays active.
        SoftKeyboardWatcher.attach(getActivity(), new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                LittleTigerCountingStepsActivity.hideKeyboardOnTouch = true;
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                edtTz.clearFocus();
                edtSg.clearFocus();
                LittleTigerCountingStepsActivity.hideKeyboardOnTouch = false;
            }
        });

        // Opens the sex dialog; only a male or female pick calls back, so cancelling leaves sex
        // and its label unchanged.
        bmiSex.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            BMISexSelectDialog bmiSexSelectDialog = BMISexSelectDialog.newInstance();
            bmiSexSelectDialog.setSexListener(sex -> {
                this.sex = sex;
                bmiSex.setText(sex == 1 ? "男" : "女");
                refreshBmiResult();
            });
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            bmiSexSelectDialog.show(fragmentManager, "");
            VdsAgent.showDialogFragment(bmiSexSelectDialog, fragmentManager, "");
        });

        // Runs after both watchers are attached, so the setText calls inside it fire the watchers
        // and recompute the result.
        loadSavedValues();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelRotation();
    }

    /**
     * All three values are read before any setText, so the refresh each setText triggers sees and
     * re-persists the loaded values instead of overwriting the unread ones with 0. A float weight
     * of 65 is shown as "65.0".
     */
    public final void loadSavedValues() {
        weight = PrefStore.getInstance().get(weightKey, 0f);
        height = PrefStore.getInstance().get(heightKey, 0);
        sex = PrefStore.getInstance().get(sexKey, 0);
        if (sex != 0) {
            bmiSex.setText(sex == 1 ? "男" : "女");
        }

        if (weight != 0) {
            edtTz.setText(String.valueOf(weight));
        }

        if (height != 0) {
            edtSg.setText(String.valueOf(height));
        }

        refreshBmiResult();
    }

    public final void cancelRotation() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    /**
     * Persists the three inputs first, even when incomplete, so zeros are saved as well. Any of
     * them ≤ 0 recentres the needle at 0°, hides the result views and shows the prompt instead.
     */
    public final void refreshBmiResult() {
        PrefStore.getInstance().put(weightKey, weight);
        PrefStore.getInstance().put(heightKey, height);
        PrefStore.getInstance().put(sexKey, sex);
        if (height <= 0 || weight <= 0 || sex <= 0) {
            rotateNoddle(0.0f);
            setViewsGone(true, tvPs, tvPp, tvZc, iv_temp_1, iv_temp_2, iv_temp_3, tvJsTips);
            setViewsGone(false, tvError);
            tvBmiTips.setText("BMI指数");
            tvError.setText("请完善个人信息后查看BMI指数");
            return;
        }
        setViewsGone(false, tvPs, tvPp, tvZc, iv_temp_1, iv_temp_2, iv_temp_3, tvJsTips);
        setViewsGone(true, tvError);

        // Height is taken as centimetres and converted to metres: 170 cm and 65 kg give h = 1.7,
        // h² = 2.89 and BMI ≈ 22.5.
        float h = height / 100f;
        float bmi = weight / (h * h);
        // Locale.getDefault() governs the decimal separator, so some locales show "22,5".
        String bmiFormat = String.format(Locale.getDefault(), "%.1f", bmi);
        tvBmiTips.setText(String.format("BMI指数：%s", bmiFormat));
        PrefStore.getInstance().put(bmiKey, bmi);

        // Runs on every complete refresh, including each keystroke that changes a value, so
        // today's record always holds the latest BMI. A ParseException is only logged and the
        // display still updates.
        try {
            saveRecord(bmi, weight, sex);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Each gain or loss amount targets the branch's boundary BMI with a 1 kg margin. Example:
        // a male at 170 cm and 50 kg has BMI 17.3, so gain = 2.89 × 20 − 50 + 1 = 8.8 kg.
        if (sex == 1) {
            // Male normal band is 20–25 and female 18–23, with the bounds themselves counted as
            // normal. Loss example: a female at 160 cm and 70 kg has h² = 2.56 and BMI 27.3 > 23,
            // so loss = 70 − 2.56 × 23 + 1 ≈ 12.1 kg.
            if (bmi < 20) {
                float changeWeight = h * h * 20 - weight + 1;
                updateStatusTips(1, changeWeight);
            } else if (bmi > 25) {
                float changeWeight = weight - h * h * 25 + 1;
                updateStatusTips(2, changeWeight);
            } else {
                updateStatusTips(3, 0);
            }
        } else {
            if (bmi < 18) {
                float changeWeight = h * h * 18 - weight + 1;
                updateStatusTips(1, changeWeight);
            } else if (bmi > 23) {
                float changeWeight = weight - h * h * 23 + 1;
                updateStatusTips(2, changeWeight);
            } else {
                updateStatusTips(3, 0);
            }
        }

        // Maps BMI onto −90°…90°: the male scale spans 0–40 and the female scale 0–36, so BMI 20
        // (male) or 18 (female) puts the needle at 0°. A male BMI of 22.5 gives 11.25°, and BMI 45
        // gives 112.5°, which rotateNoddle clamps to 90°.
        float targetRotation;
        if (sex == 1) {
            targetRotation = ((bmi / 40) * 180) - 90;
        } else {
            targetRotation = ((bmi / 36) * 180) - 90;
        }

        rotateNoddle(targetRotation);
    }

    /**
     * gone true hides the views (GONE) and false shows them. Each change is also reported to
     * VdsAgent.
     */
    public final void setViewsGone(boolean gone, View... views) {
        for (View view : views) {
            int visibility = gone ? View.GONE : View.VISIBLE;
            view.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(view, visibility);
        }
    }

    /**
     * Exactly one of the three BmiTextViews is selected for status 1 (gain), 2 (lose) or 3
     * (normal). changeWeight is shown with one decimal and ignored for status 3; any other status
     * changes nothing.
     */
    public final void updateStatusTips(int status, float changeWeight) {
        if (status == 1) {
            tvPs.setMySelect(true);
            tvPp.setMySelect(false);
            tvZc.setMySelect(false);
            tvJsTips.setText(String.format(Locale.getDefault(), "建议您适当补充营养，增重%.1fKg", changeWeight));
        } else if (status == 2) {
            tvPs.setMySelect(false);
            tvPp.setMySelect(true);
            tvZc.setMySelect(false);
            tvJsTips.setText(String.format(Locale.getDefault(), "建议您控制饮食，增加运动，减重%.1fKg", changeWeight));
        } else if (status == 3) {
            tvPs.setMySelect(false);
            tvPp.setMySelect(false);
            tvZc.setMySelect(true);
            tvJsTips.setText("您的体重非常健康，请继续保持");
        }
    }


    /**
     * Finds today's record by StepCountModel's date string and updates it, or creates one with
     * that date and saves it. Only bmi, weight and sex are written here, so a new record's other
     * fields keep their defaults. The parameters shadow the fields of the same name.
     */
    public final void saveRecord(float bmi, float weight, int sex) throws ParseException {
        String date = StepCountModel.getInstance(getContext()).getToday();
        boolean isNewRecord = false;
        StepCountBean stepCountBean = StepCountModel.getInstance(getActivity()).queryByDate(date);
        if (stepCountBean == null) {
            stepCountBean = new StepCountBean();
            isNewRecord = true;
        }
        stepCountBean.setBmi(bmi);
        stepCountBean.setWeight(weight);
        stepCountBean.setSex(sex);

        if (!isNewRecord) {
            StepCountModel.getInstance(getContext()).updateRecord(stepCountBean);
        } else {
            stepCountBean.setDate(StepCountModel.getInstance(getContext()).getToday());
            StepCountModel.getInstance(getContext()).saveRecord(stepCountBean);
        }
    }

    /**
     * Cancels first so two animators never drive the rotation at once. Starting from the current
     * rotation lets an interrupted swing continue from where it stopped. The target is clamped to
     * ±90° and the move takes 1000 ms.
     */
    public final void rotateNoddle(float targetRotation) {
        cancelRotation();
        if (targetRotation > 90) {
            targetRotation = 90;
        }
        if (targetRotation < -90) {
            targetRotation = -90;
        }

        rotationAnimator = ValueAnimator.ofFloat(ivNoddle.getRotation(), targetRotation);
        rotationAnimator.setDuration(1000);
        rotationAnimator.addUpdateListener(animation -> ivNoddle.setRotation((float) animation.getAnimatedValue()));
        rotationAnimator.start();
    }
}
