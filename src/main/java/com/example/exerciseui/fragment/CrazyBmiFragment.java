/*
 * Restores the saved height and weight from WaterCupManager in initData, fills both fields and
 * shows the result. The calculate button parses the two fields, rejects bad input with a toast,
 * saves the pair and recomputes through showBmi. showBmi writes to views that initViews finds, so
 * it relies on those fields being set.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.WaterCupManager;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.BmiResultBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;
import java.util.Locale;

/**
 * BMI calculator: height (cm) and weight (kg) give BMI = weight / (height in m)² and its
 * category. The last pair entered is kept and shown again.
 */
public class CrazyBmiFragment extends BaseMvpFragment {

    public EditText heightEdit;
    public EditText weightEdit;
    public TextView bmiValueView;
    public TextView bmiCategoryView;

    /**
     * The bundle stays empty, because the fragment takes no parameters.
     */
    public static CrazyBmiFragment newInstance() {
        Bundle args = new Bundle();
        CrazyBmiFragment fragment = new CrazyBmiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crazy_bmi;
    }

    @Override
    public void initData() {
        // Null when no pair has been saved yet; the fields are then not filled and no result is
        // shown.
        BmiResultBean bean = WaterCupManager.getBmiRecord();
        if (bean != null) {
            heightEdit.setText(String.valueOf(bean.getHeight()));
            weightEdit.setText(String.valueOf(bean.getWeight()));
            showBmi(bean.getHeight(), bean.getWeight());
        }
    }

    @Override
    public void initViews(View view) {
        heightEdit = view.findViewById(R.id.et_height);
        weightEdit = view.findViewById(R.id.et_weight);
        bmiValueView = view.findViewById(R.id.tv_bmi_value);
        bmiCategoryView = view.findViewById(R.id.tv_bmi_category);
        // The button reports to initListeners, which checks the view id before doing anything.
        view.findViewById(R.id.btn_calculate).setOnClickListener(this::initListeners);
    }

    @Override
    public void initListeners(View view) {
        if (view.getId() != R.id.btn_calculate) {
            return;
        }
        double height;
        double weight;
        // If either field fails to parse, both become 0, which sends the input into the rejection
        // below together with empty or non-positive entries.
        try {
            height = Double.parseDouble(heightEdit.getText().toString());
            weight = Double.parseDouble(weightEdit.getText().toString());
        } catch (NumberFormatException e) {
            height = 0;
            weight = 0;
        }
        // Empty, unreadable or non-positive input gets the toast and keeps the last result.
        if (height <= 0 || weight <= 0) {
            ToastUtil.showToast("请输入正确的身高和体重");
            return;
        }
        // Saved before it is shown, so the pair on screen is also the one initData restores next
        // time.
        WaterCupManager.saveBmiRecord(height, weight);
        showBmi(height, weight);
    }

    /**
     * Categories by the Chinese adult standard: under 18.5 underweight, under 24 normal, under 28
     * overweight, else obese. Example: 170 cm and 65 kg give 22.5, normal.
     */
    public final void showBmi(double height, double weight) {
        // Height is entered in centimetres and becomes metres here. Example: 180 cm and 90 kg give
        // 1.8 × 1.8 = 3.24, and 90 / 3.24 ≈ 27.78, which shows as 27.8 and falls under 28, so it
        // is overweight.
        double meters = height / 100;
        double bmi = weight / (meters * meters);
        // The value is shown with one decimal in the device locale, but the category below
        // compares the unrounded value. So 23.97 shows as 24.0 yet still counts as normal.
        bmiValueView.setText(String.format(Locale.getDefault(), "%.1f", bmi));
        String category;
        if (bmi < 18.5) {
            category = "偏瘦";
        } else if (bmi < 24) {
            category = "正常";
        } else if (bmi < 28) {
            category = "偏胖";
        } else {
            category = "肥胖";
        }
        bmiCategoryView.setText(category);
    }
}
