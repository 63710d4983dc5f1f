/*
 * Draws a horizontal reward track: a bar, one dot and status label per reward, a caption on the
 * left, and a filled part showing how far the draw count has reached. The width is split into
 * rewards.size() + 2 slots of itemWidth; the bar runs from one slot in on the left to one slot in
 * on the right, and reward i sits at itemWidth * (i + 2). setRewards fixes the slot size, and
 * setProgress turns a count into the pixel end of the filled bar and the list of passed dots.
 * setAmount feeds the label text, and onDraw draws nothing until rewards is set.
 */
package com.jalrivo.movement.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.bean.response.TurntableGameCfgResponse;
import com.jalrivo.movement.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 转盘界面的抽奖进度条。
 */

public class TurntableProgressBar extends View {
    @ColorInt
    public int textColor = Color.WHITE;          // 文字颜色

    public final int cornerRadius = DimensionUtil.dp2px(0F);               // 圆角
    public final int barHeight = DimensionUtil.dp2px(7F);                // 进度条高度
    public final int dotRadius = DimensionUtil.dp2px(6F);                 // 进度条上圆点半径
    public final int textSize = DimensionUtil.sp2px(10F);                 // 文字字号
    public final int textPadding = DimensionUtil.dp2px(5F);               // 圆点到文字的距离
    @ColorInt
    public final int circleColor = Color.parseColor("#8153DF");        // 圆形背景颜色
    @ColorInt
    public final int progressColor = Color.parseColor("#E85135");      // 进度颜色

    public List<TurntableGameCfgResponse.RewardsBean> rewards;                  // 接口返回的奖励数据
    /**
     * X pixel position where the filled bar stops, computed by setProgress from the itemWidth in
     * effect at that call.
     */
    public float progressEnd;                                  // 进度条结束的位置
    /**
     * Read only when labels are drawn; setAmount does not request a redraw.
     */
    public int amount;                                          // 已抽奖次数

    public Paint textPaint;
    public Paint circlePaint;
    public Paint progressPaint;
    public Rect textBounds;

    /**
     * Centres of the dots already reached, at x = itemWidth * (j + 2) and y = dotRadius; they are
     * filled with the progress colour over the plain dots.
     */
    public List<Point> points;                                 // 已经经过的红包点
    public int itemWidth;
    public int viewWidth;

    public TurntableProgressBar(Context context) {
        this(context, null);
    }

    public TurntableProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurntableProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 设置抽奖的数量
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        points = new ArrayList<>();
        textBounds = new Rect();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置接口返回的红包数据
     */
    public void setRewards(List<TurntableGameCfgResponse.RewardsBean> rewards) {
        // null is ignored and earlier rewards stay. postInvalidate does not re-measure, so
        // itemWidth is recomputed here from the last measured width and the new slot count.
        if (rewards == null) return;

        this.rewards = rewards;
        // Example: viewWidth 1000 with 3 rewards gives 5 slots of 200, dots at 400, 600 and 800,
        // and a bar from 200 to 800.
        itemWidth = viewWidth / (rewards.size() + 2);
        postInvalidate();
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // Needs rewards already set and a measured width, since the results are pixel values that
        // are not recomputed later. Counts are treated as ascending, with the last one the
        // largest.
        if (rewards == null || rewards.size() == 0) {
            return;
        }
        //如果用户的抽奖次数超过了最后一个红包的值，则把抽奖次数赋给最后一个红包。
        if (progress > rewards.get(rewards.size() - 1).getCount()) {
            progress = rewards.get(rewards.size() - 1).getCount();
        }
        //将要经过的红包容器清空
        points.clear();
        //当前所在段的长度
        int nowProgress = progress;
        //在当前段内已走的进度
        int progressInSegment = progress;
        //找到当前进度所在的段
        int i = 0;
        // After the loop, i is the first reward whose count is at least progress. nowProgress is
        // that reward's gap from the previous count (or its full count when i is 0), and
        // progressInSegment is progress minus the last count passed. Example: counts 5, 10, 20 and
        // progress 12 give i 2, nowProgress 10 and progressInSegment 2.
        for (; i < rewards.size(); i++) {
            //接口设置的红包数
            nowProgress = rewards.get(i).getCount();
            // 如果抽奖次数大于接口返回值，则已越过这个红包
            if (progress > nowProgress) {
                progressInSegment = progress - nowProgress;
            } else {
                //段长为与前一个红包数值的差
                if (i != 0) {
                    nowProgress = nowProgress - rewards.get(i - 1).getCount();
                }
                break;
            }
        }
        if (i >= rewards.size()) {
            nowProgress = progress;
            i = 0;
        }

        //进度条的结束位置：第一段从itemWidth开始只减一个dotRadius，其余段两端各减一个dotRadius
        int barWidth = itemWidth - (i != 0 ? dotRadius * 2 : dotRadius);
        if (nowProgress != progressInSegment) {
            // Example: itemWidth 100, dotRadius 6, counts 5, 10, 20 and progress 12 give barWidth
            // 88 and progressEnd = 400 - 6 - 8 * 8.8, stored as 323. That is two tenths of the way
            // from dot 1's edge at 306 to dot 2's edge at 394. Progress 3 gives 200 - 6 - 2 *
            // 18.8, stored as 156.
            progressEnd = (int) (itemWidth * (i + 2.0F) - dotRadius - (nowProgress - (float) progressInSegment) * (barWidth / (float) nowProgress));
        } else {
            // The two values are equal only when progress equals reward i's count, e.g. 10 with
            // counts 5 and 10, so the bar ends at that dot's centre.
            progressEnd = (int) (itemWidth * (i + 2.0F));
        }

        // 根据所在进度计算经过的红包位置
        for (int j = 0; j < rewards.size(); j++) {
            // A reward counts as passed once progress reaches its count, so the dot at the bar's
            // end is included.
            if (progress >= rewards.get(j).getCount()) {
                Point point = new Point(itemWidth * (j + 2), dotRadius);
                points.add(point);
            }
        }

        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // The progress layer is drawn last, so its bar and passed dots cover the plain bar and
        // dots beneath.
        if (rewards != null) {
            //背景
            drawBackground(canvas);
            // 奖励点
            drawRewardItems(canvas);
            //次数统计
            drawTimesLabel(canvas);
            //进度
            drawProgress(canvas);
        }
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Before rewards arrive, the width is split as if there were 3 rewards, that is 5 slots.
        itemWidth = viewWidth / (rewards == null ? 5 : rewards.size() + 2);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Uses textPaint's current size, which is 12sp after any draw because drawTimesLabel sets
        // it last.
        textPaint.getTextBounds("1", 0, 1, textBounds);
        int width = viewWidth;
        // An exact height from the parent is kept; otherwise the height is the dot diameter plus
        // padding plus the height of one line of text.
        if (heightMode != MeasureSpec.EXACTLY) {
            int height = textPadding + 2 * dotRadius + textBounds.height();
            heightSize = height;
        }

        setMeasuredDimension(width, heightSize);
    }

    /**
     * 画背景
     */
    public final void drawBackground(Canvas canvas) {
        //左右各留一个itemWidth的距离
        RectF rectF = new RectF(itemWidth, dotRadius - barHeight / 2, viewWidth - itemWidth, dotRadius - barHeight / 2 + barHeight);
        // cornerRadius is 0, so the corners are square.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, circlePaint);
    }

    /**
     * 画完成进度
     */
    public final void drawProgress(Canvas canvas) {

        //进度条以dotRadius为中心线
        RectF rectF = new RectF(itemWidth, dotRadius - barHeight / 2, progressEnd, dotRadius - barHeight / 2 + barHeight);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, progressPaint);

        for (Point point : points) {
            canvas.drawCircle(point.x, point.y, dotRadius, progressPaint);
        }
    }

    /**
     * 画奖励图形（圆点、文字
     */
    public void drawRewardItems(Canvas canvas) {
        // Reset on each draw because drawTimesLabel leaves the paint at 12sp.
        textPaint.setTextSize(textSize);
        for (int i = 0; i < rewards.size(); i++) {
            canvas.drawCircle(itemWidth * (i + 2), dotRadius, dotRadius, circlePaint);

            String reward = getRewardStatus(i, rewards.get(i).getCount());
            // 计算文字的位置
            float textWidth = textPaint.measureText(reward);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Places the label below its dot: the centring offset, plus the dot diameter and
            // padding, plus a quarter of the line height. The x used below centres the text on the
            // dot.
            int textBaseline = ((int) (getCenterBaseline(textPaint) + dotRadius * 2 + textPadding + (fontMetrics.bottom - fontMetrics.top) / 4));
            // 文字baseLine居中对齐
            canvas.drawText(reward, (itemWidth * (i + 2)) - textWidth / 2, textBaseline, textPaint);
        }
    }

    public final void drawTimesLabel(Canvas canvas) {
        String text = "抽奖次数";
        textPaint.setTextSize(DimensionUtil.sp2px(12F));
        float textWidth = textPaint.measureText(text);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Adding dotRadius centres the caption on the bar's line; its x makes it end textPadding
        // to the left of where the bar starts.
        int textBaseline = (int) (getCenterBaseline(textPaint) + dotRadius);
        canvas.drawText(text, itemWidth - textWidth - textPadding, textBaseline, textPaint);
    }

    /**
     * 获取每个奖励点的文字信息
     */
    public final String getRewardStatus(int index, int rewardTimes) {
        //点击状态下，则为已领取。
        if (AppCache.isTurntableRedBagClick(index)) {
            // Returned when AppCache.isTurntableRedBagClick is true for this index, whatever the
            // amount.
            return "已领取";
        } else {
            //抽奖次数0
            if (amount == 0) {
                // With no draws, the full count is shown. With 0 < amount < rewardTimes, the
                // remainder is shown, so amount 3 and count 5 give 再抽2次. An amount at or above the
                // count, or below 0, gives 去领取.
                return "再抽" + rewardTimes + "次";
                //抽奖次数小于接口返回值，那就再抽。
            } else if (amount > 0 && amount < rewardTimes) {
                return "再抽" + (rewardTimes - amount) + "次";
            } else {
                return "去领取";
            }
        }

    }

    /**
     * 获取居中的baseLine
     */
    public static float getCenterBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Gives the distance from a vertical centre line down to the baseline. Example: ascent -20
        // and descent 5 give 12.5 - 5 = 7.5, so drawing at y + 7.5 centres the text on y.
        return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

}
