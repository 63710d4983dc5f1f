/*
 * Shows today's diet and drinking record and lets the user log meals and water. bindRecord pulls
 * today's RecordDrinkBean from DietRecordManager and paints the drink total, the drink count and
 * the four meal buttons. Every click that changes a record calls it again, so the screen follows
 * the stored data. A meal button's text color doubles as its recorded state, which initListeners
 * reads to refuse a second record. The cup volume field edits waterVolume through volumeWatcher,
 * and the drink button adds that volume to today's total.
 */
package com.example.exerciseui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrivo.movement.DietRecordManager;
import com.jalrivo.movement.ToastUtil;
import com.example.exerciseui.bean.RecordDrinkBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.List;

/**
 * A fragment with no presenters; its data calls go straight to static methods on
 * DietRecordManager.
 */
public class RecordFragment extends BaseMvpFragment {

    public TextView drinkCountView;
    public TextView drinkValueView;

    public TextView drinkButton;
    public EditText cupVolumeEdit;

    public TextView breakfastView;
    public TextView lunchView;
    public TextView fruitsView;
    public TextView dinnerView;

    public String defaultTextColor = "#FFFFFF";
    /**
     * Text color that bindRecord gives a recorded meal; initListeners compares a meal view's
     * current color with it, so the two must stay in step.
     */
    public String recordedTextColor = "#80FFFFFF";
    /**
     * Index 0 is the background for a recorded meal and index 1 for an unrecorded one, as
     * bindRecord picks them.
     */
    public int[] mealBackgrounds = new int[]{R.drawable.shape_diet_record_bg_select, R.drawable.shape_diet_record_bg};

    /**
     * Volume added on each drink press; it is loaded from DietRecordManager in initViews and
     * replaced only by an accepted edit between 1 and 3000.
     */
    public int waterVolume = 0;


    public static RecordFragment newInstance() {
        Bundle args = new Bundle();
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void loadData() {
        super.loadData();
        // Refreshes the drink and meal views from today's stored record whenever the base class
        // loads data.
        bindRecord();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // When the keyboard hides, focus is requested on the root view so the volume field can
        // lose focus, which detaches volumeWatcher through the focus listener set in initViews.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (!isPopup) {
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        breakfastView = view.findViewById(R.id.tv_breakfast);
        lunchView = view.findViewById(R.id.tv_lunch);
        fruitsView = view.findViewById(R.id.tv_fruits);
        dinnerView = view.findViewById(R.id.tv_dinner);

        // All four meal views share initListeners, which tells them apart by identity.
        breakfastView.setOnClickListener(this::initListeners);
        lunchView.setOnClickListener(this::initListeners);
        fruitsView.setOnClickListener(this::initListeners);
        dinnerView.setOnClickListener(this::initListeners);

        cupVolumeEdit = view.findViewById(R.id.et_classes);
        drinkValueView = view.findViewById(R.id.tv_drink_value);
        drinkCountView = view.findViewById(R.id.tv_drink_count);

        drinkButton = view.findViewById(R.id.btn_drink);
        drinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //喝水
                DietRecordManager.addWater(waterVolume);
                // Redraws the totals from the stored record after the water is added.
                bindRecord();
                // The volume shown again is no input: the watcher is off while it is set, and back
                // on if the field keeps its focus.
                cupVolumeEdit.removeTextChangedListener(volumeWatcher);
                cupVolumeEdit.setText(String.valueOf(waterVolume));
                if (cupVolumeEdit.hasFocus()) {
                    cupVolumeEdit.addTextChangedListener(volumeWatcher);
                }
            }
        });
        // The saved volume is shown before the focus listener is set, so this setText runs with no
        // watcher attached and saves nothing.
        waterVolume = DietRecordManager.loadWaterVolume();
        cupVolumeEdit.setText(String.valueOf(waterVolume));
        cupVolumeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // Attaching on focus and detaching on blur keeps programmatic setText calls from
                // being taken as user input.
                if (hasFocus) {
                    cupVolumeEdit.addTextChangedListener(volumeWatcher);
                } else {
                    cupVolumeEdit.removeTextChangedListener(volumeWatcher);
                }
            }
        });
    }


    @Override
    public void initListeners(View view) {
        VdsAgent.lambdaOnClick(view);
        // Each branch returns early if bindRecord already drew the meal as recorded, so a meal is
        // logged and toasted at most once until the record changes; recordMeal gets 0 for
        // breakfast, 1 for lunch, 2 for fruits and 3 for dinner.
        if (view == breakfastView) {
            if (breakfastView.getCurrentTextColor() == Color.parseColor(recordedTextColor)) {
                return;
            }
            DietRecordManager.recordMeal(0);
            ToastUtil.showToast("今日早餐已记录");
            bindRecord();
        } else if (view == lunchView) {
            if (lunchView.getCurrentTextColor() == Color.parseColor(recordedTextColor)) {
                return;
            }
            DietRecordManager.recordMeal(1);
            ToastUtil.showToast("今日午餐已记录");
            bindRecord();
        } else if (view == fruitsView) {
            if (fruitsView.getCurrentTextColor() == Color.parseColor(recordedTextColor)) {
                return;
            }
            DietRecordManager.recordMeal(2);
            ToastUtil.showToast("今日水果已记录");
            bindRecord();
        } else if (view == dinnerView) {
            if (dinnerView.getCurrentTextColor() == Color.parseColor(recordedTextColor)) {
                return;
            }
            DietRecordManager.recordMeal(3);
            ToastUtil.showToast("今日晚餐已记录");
            bindRecord();
        }
    }


    /**
     * Stores a new cup volume typed into cupVolumeEdit. It is attached only while that field has
     * focus.
     */
    public TextWatcher volumeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Parses the whole field after each edit, so typing 500 over 250 stores 5, then
                // 50, then 500; an empty field or non-digits throw here and fall into the catch.
                int volume = Integer.parseInt(s.toString());
                // A value equal to the stored one, or outside 1 to 3000, shows the toast instead;
                // typing 0 or 3001 is refused and waterVolume keeps its last value.
                if (waterVolume != volume && volume >= 1 && volume <= 3000) {
                    waterVolume = volume;
                    DietRecordManager.saveWaterVolume(waterVolume);
                } else {
                    ToastUtil.showToast("请输入正确的水杯容量");
                }
            } catch (Exception e) {
                // Input that is not a number is ignored
            }
        }
    };


    public final void bindRecord() {
        // A null record leaves every view as it was.
        RecordDrinkBean drinkBean = DietRecordManager.getTodayRecord();
        if (drinkBean != null) {
            // A drinkMl of 750 shows as 750ml.
            drinkValueView.setText(String.format("%dml", drinkBean.getDrinkMl()));
            drinkCountView.setText(String.valueOf(drinkBean.getDrinkCount()));

            // Each meal gets the faded color and background index 0 when recorded, otherwise white
            // and index 1.
            breakfastView.setTextColor(Color.parseColor(drinkBean.isBreakfast() ? recordedTextColor : defaultTextColor));
            breakfastView.setBackgroundResource(drinkBean.isBreakfast() ? mealBackgrounds[0] : mealBackgrounds[1]);

            lunchView.setTextColor(Color.parseColor(drinkBean.isLunch() ? recordedTextColor : defaultTextColor));
            lunchView.setBackgroundResource(drinkBean.isLunch() ? mealBackgrounds[0] : mealBackgrounds[1]);

            fruitsView.setTextColor(Color.parseColor(drinkBean.isFruits() ? recordedTextColor : defaultTextColor));
            fruitsView.setBackgroundResource(drinkBean.isFruits() ? mealBackgrounds[0] : mealBackgrounds[1]);

            dinnerView.setTextColor(Color.parseColor(drinkBean.isDinner() ? recordedTextColor : defaultTextColor));
            dinnerView.setBackgroundResource(drinkBean.isDinner() ? mealBackgrounds[0] : mealBackgrounds[1]);
        }
    }

}
