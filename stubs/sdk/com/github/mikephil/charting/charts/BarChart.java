// Stand-in for MPAndroidChart's BarChart: draws the bars of the data it is handed, its axes, grid and limit lines on its Canvas.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.jalrivo.movement.BarChartData;
import com.jalrivo.movement.ChartDataSet;
import com.jalrivo.movement.ChartEntry;
import com.jalrivo.movement.ValueFormatter;

import java.util.List;

public class BarChart extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter();

    /**
     * Description and legend can be configured but onDraw never draws them; MPAndroidChart draws
     * both when they are enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();

    private BarChartData data;
    private int maxVisibleValueCount = 100;
    private boolean drawBarShadow;
    /**
     * True by default here; MPAndroidChart's bar chart draws no grid background unless asked.
     */
    private boolean drawGridBackground = true;
    /** How much of each bar's height shows; animateY runs it from 0 to 1. */
    private float phaseY = 1f;
    private float yMin;
    private float yMax;
    private float xMin;
    private float xMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Values are written on the bars only while fewer entries than this are shown. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** This chart does not zoom; asking for no pinch zoom changes nothing. */
    public void setPinchZoom(boolean enabled) {
    }

    /** This chart does not zoom; asking for no double-tap zoom changes nothing. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** A grey full-height bar behind each bar. */
    public void setDrawBarShadow(boolean draw) {
        drawBarShadow = draw;
    }

    /** A grey background behind the plot area. */
    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setData(BarChartData data) {
        this.data = data;
    }

    /** Grows the bars from the bottom over the given milliseconds. */
    public void yM(int durationMillis) {
        // ValueAnimator eases in and out by default, while MPAndroidChart's y animation without an
        // easing argument runs linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.dataSets == null || countEntries() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRanges();
        computeContentRect();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        drawBars(canvas);
        drawLimitLines(canvas, axisLeft);
        drawLimitLines(canvas, axisRight);
    }

    private int countEntries() {
        int count = 0;
        for (ChartDataSet<?> set : data.dataSets) {
            count += set.getEntries().size();
        }
        return count;
    }

    /** The y range: the axis's own bounds where set, else the data's with a tenth to spare on top. */
    private void computeRanges() {
        float dataYMin = Float.MAX_VALUE;
        float dataYMax = -Float.MAX_VALUE;
        float dataXMin = Float.MAX_VALUE;
        float dataXMax = -Float.MAX_VALUE;
        for (ChartDataSet<?> set : data.dataSets) {
            if (set.getEntries().isEmpty()) {
                continue;
            }
            dataYMin = Math.min(dataYMin, set.getYMin());
            dataYMax = Math.max(dataYMax, set.getYMax());
            dataXMin = Math.min(dataXMin, set.getXMin());
            dataXMax = Math.max(dataXMax, set.getXMax());
        }
        // Bars grow from zero, so zero is always in range.
        dataYMin = Math.min(0f, dataYMin);
        dataYMax = Math.max(0f, dataYMax);
        // MPAndroidChart also leaves a tenth of space below the lowest value and does not force
        // zero into range; here zero is always in range and only the top gets space.
        float space = (dataYMax - dataYMin) * 0.1f;
        // Only the left axis's bounds are read, so the right axis's labels and limit lines share
        // this range; MPAndroidChart gives each axis its own range.
        yMin = axisLeft.axisMinimum != null ? axisLeft.axisMinimum : dataYMin;
        yMax = axisLeft.axisMaximum != null ? axisLeft.axisMaximum : dataYMax + space;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        // Half a unit is added each side whatever the bar width; MPAndroidChart keeps the data's x
        // range unless bars are set to fit.
        xMin = dataXMin - 0.5f;
        xMax = dataXMax + 0.5f;
    }

    private void computeContentRect() {
        float pad = dp(10);
        float left = pad;
        float right = pad;
        if (axisLeft.enabled) {
            left += maxLabelWidth(axisLeft);
        }
        if (axisRight.enabled) {
            right += maxLabelWidth(axisRight);
        }
        float labelHeight = xAxis.enabled ? textPaint(xAxis).getFontSpacing() + dp(5) : 0f;
        float top = pad + (xAxis.position == XAxis.XAxisPosition.TOP ? labelHeight : 0f);
        float bottom = pad + (xAxis.position == XAxis.XAxisPosition.BOTTOM ? labelHeight : 0f);
        content.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
    }

    private float maxLabelWidth(YAxis axis) {
        Paint p = textPaint(axis);
        float max = 0f;
        for (float value : labelValues(axis)) {
            max = Math.max(max, p.measureText(format(axis.valueFormatter, value)));
        }
        return max + dp(5);
    }

    /**
     * The values the labels of a y axis stand at: labelCount of them over the whole range when
     * forced, else round steps of at least the granularity.
     */
    private float[] labelValues(YAxis axis) {
        int count = axis.labelCount;
        float range = yMax - yMin;
        if (axis.forceLabels) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = yMin + range * i / (count - 1);
            }
            return values;
        }
        double step = Math.max(niceStep(range / (count - 1)), axis.granularity);
        double first = Math.ceil(yMin / step) * step;
        int n = (int) Math.floor((yMax - first) / step) + 1;
        float[] values = new float[Math.max(n, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * step);
        }
        return values;
    }

    /** Rounds a step up to 1, 2, 5 or 10 times a power of ten. */
    private static double niceStep(double rough) {
        if (rough <= 0) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(rough)));
        double residual = rough / magnitude;
        double nice = residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1;
        return nice * magnitude;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.enabled) {
            return;
        }
        float[] values = labelValues(axis);
        Paint text = textPaint(axis);
        text.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? content.left - dp(5) : content.right + dp(5);
        float half = (text.descent() + text.ascent()) / 2f;
        for (float value : values) {
            float y = yPixel(value);
            if (axis.drawGridLines) {
                linePaint(axis.gridColor, 1f);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            canvas.drawText(format(axis.valueFormatter, value), labelX, y - half, text);
        }
        if (axis.drawAxisLine) {
            linePaint(axis.axisLineColor, 1f);
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.enabled) {
            return;
        }
        boolean bottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        Paint text = textPaint(xAxis);
        text.setTextAlign(Paint.Align.CENTER);
        float labelY = bottom ? content.bottom + dp(5) - text.ascent() : content.top - dp(5) - text.descent();
        // A label and grid line go at every whole x; MPAndroidChart spaces x labels by the axis
        // label count and granularity.
        for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
            float px = xPixel(x);
            if (xAxis.drawGridLines) {
                linePaint(xAxis.gridColor, 1f);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            canvas.drawText(format(xAxis.valueFormatter, x), px, labelY, text);
        }
        if (xAxis.drawAxisLine) {
            linePaint(xAxis.axisLineColor, 1f);
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawBars(Canvas canvas) {
        float half = data.barWidth / 2f;
        boolean drawValues = countEntries() < maxVisibleValueCount;
        for (ChartDataSet<?> set : data.dataSets) {
            if (!set.isVisible()) {
                continue;
            }
            List<ChartEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                ChartEntry e = entries.get(i);
                float left = xPixel(e.getX() - half);
                float right = xPixel(e.getX() + half);
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                float base = Math.max(yMin, Math.min(yMax, 0f));
                float top = yPixel(base + (e.rU() - base) * phaseY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColorAt(i));
                canvas.drawRect(left, Math.min(top, yPixel(base)), right, Math.max(top, yPixel(base)), paint);
                if (drawValues && set.isDrawValues()) {
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    // The value goes 4dp above the bar's value end, which lies inside a negative
                    // bar; MPAndroidChart writes a negative bar's value below it.
                    canvas.drawText(format(set.getValueFormatter(), e.rU()), (left + right) / 2f, top - dp(4), paint);
                }
            }
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        for (LimitLine line : axis.limitLines) {
            float y = yPixel(line.limit);
            linePaint(line.lineColor, line.lineWidth);
            canvas.drawLine(content.left, y, content.right, y, paint);
            if (line.label != null && !line.label.isEmpty()) {
                Paint text = textPaint(line);
                // MPAndroidChart colours the label with the limit line's own text colour, not the
                // line colour.
                text.setColor(line.lineColor);
                text.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.label, content.right - dp(4), y - dp(4), text);
            }
        }
    }

    private float xPixel(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float yPixel(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void linePaint(int color, float widthDp) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(dp(widthDp));
    }

    private Paint textPaint(com.github.mikephil.charting.components.ComponentBase part) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(part.textColor);
        p.setTextSize(dp(part.textSize));
        p.setTypeface(part.typeface);
        return p;
    }

    private static String format(ValueFormatter formatter, float value) {
        return (formatter != null ? formatter : DEFAULT_FORMATTER).formatValue(value);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
