/*
 * Shows today's water intake, a cup-size setting and a list of diet suggestions whose items can be
 * ticked. initViews loads the saved cup capacity into the input field and wires the drink button
 * to record one full cup and refresh the totals. It also lets each list item's confirm button
 * toggle that item and pass it to the presenter. loadData requests diet data and redraws the water
 * totals, and showFoods, the MoveDietView callback, fills the list with drink items first and then
 * food items. The capacity field saves new values through waterWatcher, which is attached only
 * while the field has focus.
 */
package com.example.libmarketui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrivo.movement.BaseListAdapter;
import com.jalrivo.movement.DietAdapter;
import com.jalrivo.movement.DietFood;
import com.jalrivo.movement.MoveDietView;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.WaterCupManager;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.DrinkBean;
import com.example.libmarketui.presenter.HealthyDietPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.ArrayList;
import java.util.List;

public class MoveDietFragment extends BaseMvpFragment implements MoveDietView {
    public HealthyDietPresenter presenter;

    // 水杯容量
    public int waterCup = 0;
    public EditText cupCapacityInput;  // 输入框
    public TextView drinkValueText;    // 量
    public TextView drinkCountText;    // 次数
    public RecyclerView dietList;  // 饮食数据
    public DietAdapter dietAdapter;
    public List<DietFood> foods;
    public Button drinkButton;

    public static MoveDietFragment newInstance() {
        Bundle args = new Bundle();

        MoveDietFragment fragment = new MoveDietFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crazy_bmo_layout;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // 状态栏透明和间距处理
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // Moving focus to the root when the keyboard hides takes focus off
                        // cupCapacityInput, which detaches waterWatcher through the focus listener
                        // below.
                        if (!isPopup) {
                            getView().requestFocus();
                        }
                    }
                }).init();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenter = new HealthyDietPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void initViews(View root) {
        cupCapacityInput = (EditText) root.findViewById(R.id.et_classes);   //容量输入
        drinkValueText = (TextView) root.findViewById(R.id.tv_drink_value); // 饮用水量
        drinkCountText = (TextView) root.findViewById(R.id.tv_drink_count); // 饮用水次数
        dietList = (RecyclerView) root.findViewById(R.id.rv_diet_list); // 饮食建议
        drinkButton = (Button) root.findViewById(R.id.btn_drink);
        // Each press records the current waterCup value as one drink. It then re-reads the totals
        // from WaterCupManager through showDrinkInfo instead of adding to the labels locally.
        drinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 喝下整杯水
                WaterCupManager.drinkWater(waterCup);
                // 更新界面
                showDrinkInfo();
            }
        });

        // 饮食建议列表
        dietList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dietAdapter = new DietAdapter();
        dietAdapter.setOnItemChildClickListener(new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseListAdapter listAdapter, View v, int position) {
                // Only taps on the item's btn_sure child toggle it. Clicks on other child views
                // are ignored here.
                if (R.id.btn_sure == v.getId()) {
                    DietFood item = dietAdapter.getItem(position);
                    item.setChecked(!item.isChecked()); // 切换状态
                    // The flag passed to updateFood is true when the adapter has no data or
                    // exactly one item (size()-1 == 0), and false once it holds two or more.
                    presenter.updateFood(item, dietAdapter.getData() == null || dietAdapter.getData().isEmpty() || dietAdapter.getData().size()-1 == 0);
                }
            }
        });
        dietList.setAdapter(dietAdapter);

        // 默认水杯容量
        waterCup = WaterCupManager.getCupCapacity();
        // waterCup, which starts at 0, now holds the saved capacity. waterWatcher is not attached
        // yet, so this setText does not trigger saving or the invalid-input toast.
        cupCapacityInput.setText(String.valueOf(waterCup));

        // 水杯容量设置
        cupCapacityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // 输入框监听
                if (hasFocus) {
                    // Because the watcher depends on focus, only edits made while the field is
                    // focused run validation, and programmatic setText calls do not. Each add on
                    // focus gain is balanced by the removal on focus loss.
                    cupCapacityInput.addTextChangedListener(waterWatcher);
                } else {
                    cupCapacityInput.removeTextChangedListener(waterWatcher);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // super.loadData runs first. After that, diet data is requested and the water labels are
        // refreshed from the values WaterCupManager holds now.
        super.loadData();
        // 获取相关数据
        presenter.loadDietData();

        // 更新水杯配置数据
        showDrinkInfo();
    }

    @Override
    public void initListeners(View root) {
    }

    @Override
    public void initData() {
    }

    /**
     * Reads the totals from WaterCupManager on every call. If it returns null, both labels keep
     * their previous text.
     */
    public final void showDrinkInfo() {
        DrinkBean drinkInfo = WaterCupManager.getDrinkInfo();
        if (drinkInfo != null) {
            drinkValueText.setText(String.format("%dml", drinkInfo.getDrinkValue())); // 饮水量
            drinkCountText.setText(String.valueOf(drinkInfo.getDrinkCount()));   // 饮水次数
        }
    }

    /**
     * 水杯容量输入监听
     */
    public TextWatcher waterWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 判断是否合法输入
            try {
                // The whole field is parsed on every edit. Empty or non-numeric text throws
                // NumberFormatException, which the catch swallows without showing a toast.
                int capacity = Integer.parseInt(s.toString());
                // A value is accepted only if it lies between 50 and 2000 inclusive and differs
                // from waterCup; anything else shows the toast. For example, typing 300 digit by
                // digit shows the toast for 3 and for 30, which are below 50, and then saves 300.
                if (waterCup != capacity && capacity>=50 && capacity<=2000) {
                    // 变化了
                    waterCup = capacity;
                    // Saving the value lets the next initViews reload it through getCupCapacity.
                    WaterCupManager.saveCupCapacity(waterCup);
                } else {
                    ToastUtil.show("请输入正确的水杯容量");
                }
            } catch (Exception e) {}
        }
    };

    //=========================================================presenter callback

    @Override
    public void showFoods(List<DietFood> drinkItems, List<DietFood> foodItems) {
        // Reuses one list: it is cleared, then drinkItems is appended before foodItems. Null or
        // empty inputs add nothing, so if both are empty the adapter gets an empty list.
        if (foods == null) foods = new ArrayList<>();
        foods.clear();
        if (drinkItems == null || drinkItems.isEmpty()) {
        } else {
            foods.addAll(drinkItems);
        }
        if (foodItems == null || foodItems.isEmpty()) {
        } else {
            foods.addAll(foodItems);
        }
        // The adapter gets the same foods instance on every call, refilled with the latest items.
        dietAdapter.setNewData(foods);
    }

    @Override
    public void showEmpty() {
    }

}
