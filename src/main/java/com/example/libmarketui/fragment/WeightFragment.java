/*
 * Shows a week of weight data as a bar chart with a target limit line, and lets the user edit
 * today's weight and a target weight, which are saved through WeightPresenter. initViews reads the
 * stored weights from the presenter, sets up the chart and wires the inputs. loadData asks the
 * presenter for the week's data, and the BarEntryCallback methods draw the bars and the average
 * text. Edits are saved only while an input has focus, because each text watcher is added on focus
 * gain and removed on focus loss. targetWeight is shared by the target watcher, the limit line and
 * the Y-axis maximum.
 */
package com.example.libmarketui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrivo.movement.BarEntryCallback;
import com.jalrivo.movement.ValueFormatter;
import com.jalrivo.movement.XAxisLabelFormatter;
import com.jalrivo.movement.BarEntryDataSet;
import com.jalrivo.movement.ChartDataSet;
import com.jalrivo.movement.ChartAxis;
import com.jalrivo.movement.BarChartData;
import com.jalrivo.movement.SoftKeyboardWatcher;
import com.example.libmarketui.MoveMainActivity;
import com.example.libmarketui.R;
import com.example.libmarketui.presenter.WeightPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WeightFragment extends BaseMvpFragment implements BarEntryCallback {

    public BarChart barChart;
    public TextView averageWeightText, todayUnitText, targetUnitText, weekAverageToast;
    public EditText todayWeightInput, targetWeightInput;
    public WeightPresenter presenter;
    /**
     * Target in whole kilograms; 0 or less means no target, so the unit label stays hidden, no
     * limit line is drawn and onBarsLoaded leaves the Y-axis maximum unset.
     */
    public int targetWeight = 0; // 预设目标体重
    /**
     * Last known weight for today; the watcher compares new input against it so unchanged text is
     * not saved again.
     */
    public float todayWeight = 0.0f; // 预设今日体重

    /**
     * Attaches an empty argument Bundle; this class reads no arguments.
     */
    public static WeightFragment newInstance() {
        Bundle args = new Bundle();
        WeightFragment fragment = new WeightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        // Runs the base loading first, then asks the presenter for weight data; the chart and
        // average text are drawn by the callback methods below, not here.
        super.loadData();
        presenter.loadWeightData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weight;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // initViews and configureChart dereference presenter, so this must run before them.
        presenter = new WeightPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews(View rootView) {
        barChart = rootView.findViewById(R.id.bar_chart);
        averageWeightText = rootView.findViewById(R.id.tv_average_weight);
        todayWeightInput = rootView.findViewById(R.id.et_today_weight);
        targetWeightInput = rootView.findViewById(R.id.et_target_weight);
        todayUnitText = rootView.findViewById(R.id.tv_today_unit);
        targetUnitText = rootView.findViewById(R.id.tv_target_unit_text);
        weekAverageToast = rootView.findViewById(R.id.tv_week_average_toast);
        // The stored weights are read before configureChart, which draws the limit line from
        // targetWeight, and before setupListeners, which pre-fills the inputs from them.
        targetWeight = presenter.getTargetWeight();
        todayWeight = presenter.getTodayWeight();
        configureChart(barChart);
        setupListeners();
    }

    @Override
    public void initListeners(View rootView) {

    }

    public final void setupListeners() {
        // Pre-filling happens while no watcher is attached, so this setText saves nothing back.
        if (targetWeight > 0) {
            targetWeightInput.setText(String.valueOf(targetWeight));
            targetUnitText.setVisibility(View.VISIBLE);
        }
        if (todayWeight > 0) {
            // Two decimals are shown, e.g. 62.5 appears as 62.50.
            todayWeightInput.setText(String.format("%.2f", todayWeight));
            todayUnitText.setVisibility(View.VISIBLE);
        }
        TextWatcher todayWeightWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The unit label hides for empty text and for text that parses to zero (0,
                    // 0.0); the catch also hides it for text parseFloat rejects, such as a lone
                    // dot.
                    int visibility = (TextUtils.isEmpty(s.toString()) || 0 == Float.parseFloat(s.toString())) ? View.GONE : View.VISIBLE;
                    todayUnitText.setVisibility(visibility);
                    if (!TextUtils.isEmpty(s.toString())) {
                        float weight = Float.parseFloat(s.toString());
                        // Saves only on a real change, so typing the same value again (62.5 over
                        // 62.5) writes nothing.
                        if (todayWeight != weight) {
                            presenter.saveTodayWeight(weight);
                            todayWeight = weight;
                        }
                    }
                } catch (NumberFormatException e) {
                    todayUnitText.setVisibility(View.GONE);
                }
            }
        };
        // 仅在输入框获得焦点时监听输入
        todayWeightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    todayWeightInput.addTextChangedListener(todayWeightWatcher);
                } else {
                    todayWeightInput.removeTextChangedListener(todayWeightWatcher);
                }
            }
        });

        TextWatcher targetWeightWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int visibility = (TextUtils.isEmpty(s.toString()) || 0 == Float.parseFloat(s.toString())) ? View.GONE : View.VISIBLE;
                    targetUnitText.setVisibility(visibility);
                    if (!TextUtils.isEmpty(s.toString())) {
                        float weight = Float.parseFloat(s.toString());
                        // Compares the float input with the int target, e.g. typing 60.5 over a
                        // target of 60 counts as a change: 60.5 is saved, 60 is kept and the line
                        // is redrawn at 60.
                        if (weight != targetWeight) {
                            presenter.saveTargetWeight(weight);
                            targetWeight = (int) weight;
                            // true makes updateTargetLine invalidate so the new line shows at
                            // once.
                            updateTargetLine(barChart, true);
                        }
                    }
                } catch (NumberFormatException e) {
                    targetUnitText.setVisibility(View.GONE);
                }
            }
        };
        // Same focus-gated watcher as for today's weight, so text set on this field outside
        // editing is not saved.
        targetWeightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    targetWeightInput.addTextChangedListener(targetWeightWatcher);
                } else {
                    targetWeightInput.removeTextChangedListener(targetWeightWatcher);
                }
            }
        });

        // Keyboard state goes into a static flag on MoveMainActivity, which reaches beyond this
        // fragment.
        SoftKeyboardWatcher.attach(getActivity(), new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                MoveMainActivity.keyboardShowing = true;
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // Clearing focus fires both focus listeners, which detach the watchers; focus then
                // moves to the average text so neither input keeps it.
                todayWeightInput.clearFocus();
                targetWeightInput.clearFocus();
                averageWeightText.requestFocus();
                MoveMainActivity.keyboardShowing = false;
            }
        });
        // Start with neither input focused, so no watcher is attached until the user taps a field.
        todayWeightInput.clearFocus();
        targetWeightInput.clearFocus();
        averageWeightText.requestFocus();
    }

    /**
     * For 58 this builds 平均体重58kg: startIndex is 4, the length of the prefix, and both spans cover
     * indices 4 to 6, so only the number is set to 24dp and recoloured.
     */
    public final void showAverageWeight(int averageWeightValue) {
        String avgWeight = String.valueOf(averageWeightValue);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("平均体重");
        int startIndex = builder.length();
        builder.append(avgWeight);
        builder.append("kg");
        // 字体大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(24, true);
        // 字体颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#37DCAE"));
        builder.setSpan(sizeSpan, startIndex, startIndex + avgWeight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, startIndex, startIndex + avgWeight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        averageWeightText.setText(builder);
    }

    /**
     * X labels come from presenter.getXAxisLabels(), so presenter must already exist.
     */
    public final void configureChart(BarChart barChart) {
        barChart.getDescription().yM(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new XAxisLabelFormatter(presenter.getXAxisLabels()));
        xAxis.setGridColor(Color.parseColor("#26D2D3DF"));
        xAxis.yM(Color.parseColor("#6621407A"));
        YAxis leftAxis = barChart.getAxisLeft();
        // The first target line is added without invalidate, because no data has been set yet.
        updateTargetLine(barChart, false);
        leftAxis.setDrawGridLines(true);
        // Forces exactly 10 evenly spaced Y labels from the fixed minimum of 0.
        leftAxis.setLabelCount(10, true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.ZG(1f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.yM(11f);
        leftAxis.yM(Color.parseColor("#6621407A"));
        leftAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        leftAxis.Gu(Color.parseColor("#4DD2D3DF"));
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String formatValue(float value) {
                // The cast truncates, so 62.7 is labelled 62kg.
                return (int) value + "kg";
            }
        });
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.yM(false);
        barChart.yM(1500);
        barChart.getLegend().yM(false);
    }

    /**
     * Removes every limit line first so repeated calls leave at most one target line; with a
     * target of 0 or less the axis ends up with none.
     */
    public final void updateTargetLine(BarChart barChart, boolean isUpdate) {
        ChartAxis leftAxis = barChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        if (targetWeight > 0) {
            LimitLine targetLine = new LimitLine(targetWeight, "");
            targetLine.on(1f);
            targetLine.on(Color.parseColor("#42BFFE"));
            leftAxis.addLimitLine(targetLine);
        }
        // configureChart passes false; the target watcher passes true to redraw at once.
        if (isUpdate) {
            barChart.invalidate();
        }
    }

    @Override
    public void onBarsLoaded(final ArrayList<BarEntry> entries, final int... values) {
        // Replaces the chart data with one bar set; values, when given, become the bar colours.
        ChartDataSet<BarEntry> barDataSet = new BarEntryDataSet(entries, "data_set");
        barDataSet.setDrawValues(false);
        ArrayList<ChartDataSet<?>> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        if (null != values && values.length > 0) {
            barDataSet.setColors(values);
        }
        BarChartData barData = new BarChartData(dataSets);
        barData.setBarWidth(0.45f);
        barData.setHighlightEnabled(false);
        barChart.setData(barData);
        // 更新Y轴最大值，确保目标线始终在视图范围内
        if (targetWeight > 0) {
            // The axis maximum is the larger of the biggest rU result over entries and the target,
            // e.g. 55, 62 and 58 with a target of 65 give 65; entries must not be empty, since
            // index 0 is read first.
            float maxData = entries.get(0).rU();
            for (int i = 0; i < entries.size(); i++) {
                float currentData = entries.get(i).rU();
                maxData = Math.max(maxData, currentData);
            }
            float yAxisMax = Math.max(maxData, targetWeight);
            YAxis leftAxis = barChart.getAxisLeft();
            leftAxis.setAxisMaximum(yAxisMax); // 设置左侧Y轴最大值
        }
        barChart.invalidate();
    }

    @Override
    public void showWeekAverage(int averageWeight, String weekTitle) {
        // Fills the average line through showAverageWeight and shows the given week title.
        showAverageWeight(averageWeight);
        weekAverageToast.setText(weekTitle);
    }
}
