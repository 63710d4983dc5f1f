/*
 * Draws a row of reward milestones above a TurntableProgressBar. Each reward gets an icon and a
 * chest-top image, spaced evenly across the width; icons whose threshold has been reached bounce
 * and accept taps. setData must run first: it stores the rewards and builds one icon and one chest
 * view per reward. setProgress then restyles those views from the current progress, records which
 * are clickable and restarts the bounce animators. onMeasure computes a slot width that onLayout
 * reuses, and taps are passed by reward index to the TurntableFragment.
 */
package com.jalrivo.movement.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.jalrivo.movement.DimensionUtil;
import com.jalrivo.movement.R;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.bean.response.TurntableGameCfgResponse;
import com.jalrivo.movement.mvp.view.fragment.TurntableFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class TurntableProgressView extends ViewGroup implements View.OnClickListener {

    public final int[] chestImageIds = {R.drawable.delightful_lucky_draw_chest_close1, R.drawable.delightful_lucky_draw_chest_close2, R.drawable.delightful_lucky_draw_chest_close3};
    public final int iconSize = DimensionUtil.dp2px(32f);

    public final int chestSize = DimensionUtil.dp2px(50f);
    /**
     * The bar band is 38 percent of chestSize and barOffset is 40 percent of that. With a
     * chestSize of 150 px, barHeight = (int) 57.0 = 57 and barOffset = (int) 22.8 = 22; chest
     * images are placed barOffset px up into the icon row.
     */
    public final int barHeight = (int) (chestSize * 0.38f);
    public final int barOffset = (int) (barHeight * 0.4f);

    /**
     * Alpha given to reward icons whose threshold the progress has not reached yet.
     */
    public float dimAlpha = 0.5f;

    public TurntableProgressBar progressBar;
    public List<TurntableGameCfgResponse.RewardsBean> rewards;
    public List<ImageView> chestViews; //头部
    public List<ImageView> rewardViews; //奖励图标

    /**
     * Reward counts whose playChestShow event has already been sent, so each threshold is reported
     * once for the life of this view however often setProgress runs. Two rewards with the same
     * count share one entry.
     */
    public SparseBooleanArray shownCounts;
    /**
     * Running bounce animators keyed by the icon's tag index, kept so cancelAnimators can stop
     * them before the next setProgress.
     */
    public SparseArray<ValueAnimator> animators;
    public SparseArray<Animator> otherAnimators;

    /**
     * Length in ms of one full bounce cycle; the animation repeats it without end.
     */
    public int animDuration = 800;
    public TurntableFragment fragment;

    /**
     * Horizontal slot width set in onMeasure; onLayout centres reward i at itemWidth * (i + 2).
     */
    public int itemWidth;

    public List<ImageView> clickableViews; //可点击
    public List<ImageView> unlockedChests; //已经解锁的宝箱
    public void invalidateBar() {
        if (progressBar != null) {
            progressBar.invalidate();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (fragment != null) {
            // The tag is the reward index written in setProgress, and only icons given this
            // listener there can reach this method.
            int index = (int)v.getTag();
            fragment.onChestClicked(index);
            fragment.openChest(index);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        for (int i = 0; i < chestViews.size(); i++) {
            ImageView item = chestViews.get(i);
            // Chest image i shares the icon's centre x and spans barHeight px, starting barOffset
            // above the icon's bottom edge. It therefore overlaps the icon and ends exactly at the
            // progress bar's top; the +10 matches the icons' 10 px top margin.
            item.layout(itemWidth * (i + 2) - (chestSize /2) , iconSize - barOffset+10, itemWidth * (i + 2) +(chestSize /2),  iconSize+barHeight - barOffset+10);
        }

        for (int i = 0; i < rewardViews.size(); i++) {
            ImageView item = rewardViews.get(i);
            // Icons are iconSize squares starting at y = 10. With itemWidth 140 and iconSize 96,
            // icon 0 spans x 232 to 328 around centre 280.
            item.layout(itemWidth * (i + 2) -(iconSize/2), 10, itemWidth * (i + 2) +(iconSize/2), iconSize+10);
        }

        // 布局进度条
        progressBar.layout(0, iconSize+barHeight - barOffset+ 10, progressBar.getMeasuredWidth(), iconSize+barHeight - barOffset + progressBar.getMeasuredHeight() + 10);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The height set at the end is iconSize + barHeight - barOffset + the bar's measured
        // height + 10, the same bottom edge onLayout gives the bar. progressBar must therefore be
        // measured before setMeasuredDimension reads it.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

        // The width is split into rewards.size() + 2 slots, and items sit on slots 2 to size + 1,
        // leaving one slot right of the last centre. With width 700 and 3 rewards, itemWidth = 140
        // and centres fall at 280, 420 and 560; before setData the divisor is 5.
        itemWidth = parentWidth / (rewards == null ? 5 : rewards.size() + 2);

        // 测量进度条
        measureChild(progressBar, widthMeasureSpec, heightMeasureSpec);

        // 测量icon
        for (ImageView item : rewardViews) {
            measureChild(item, widthMeasureSpec, heightMeasureSpec);
        }

        // 测量cheat
        for (ImageView item : chestViews) {
            measureChild(item, widthMeasureSpec, heightMeasureSpec);
        }

        // 设置自身宽高
        setMeasuredDimension(parentWidth, iconSize+barHeight - barOffset+ progressBar.getMeasuredHeight() + 10);
    }

    public final void startBounceAnimations() {
        if (clickableViews != null) {
            for (int i = 0; i < clickableViews.size(); i++) {
                ImageView item = clickableViews.get(i);
                float translationY = item.getTranslationY();
                // Keyframes go from the current offset up 10 px, back, down 10 px and back over
                // animDuration, so each loop starts and ends at the same place. setProgress resets
                // translationY to 0 beforehand, which makes that base 0.
                ObjectAnimator bounce = ObjectAnimator.ofFloat(item, "translationY", translationY, -10, translationY, 10, translationY);
                bounce.setInterpolator(new LinearInterpolator());
                bounce.setDuration(animDuration);
                bounce.setRepeatCount(ValueAnimator.INFINITE);
                // The cast relies on setProgress having tagged the view with its index.
                animators.put((int) item.getTag(), bounce);
                bounce.start();
            }
        }
    }


    public void setAmount(int amount) {
        if (progressBar != null) {
            progressBar.setAmount(amount);
            progressBar.invalidate();
        }
    }

    /**
     * Requires setData to have filled rewards, rewardViews and chestViews with matching sizes.
     * chestImageIds has three entries, so rewards beyond the third reuse the last image.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Old animators are stopped and the lists emptied first, so icons from the previous call
        // stop bouncing and only rewards that qualify now are collected again.
        cancelAnimators();
        clickableViews.clear();
        unlockedChests.clear();

        for (int i = 0; i < rewards.size(); i++) {

            int count = rewards.get(i).getCount();
            boolean withDraw = rewards.get(i).isWithDraw();
            ImageView icon = rewardViews.get(i);
            ImageView chest = chestViews.get(i);

            // 先还原
            icon.setTranslationY(0);
            // Undo any earlier offset and scale so every pass starts from the resting state.
            chest.setScaleX(1);
            chest.setScaleY(1);

             icon.setImageResource(chestImageIds[Math.min(i, chestImageIds.length - 1)]);
             icon.setTag(i);
            // A reward is reached when progress >= its count; with counts 10, 20 and 30 and
            // progress 20, the first two qualify and the third is dimmed. A reached reward that is
            // already withdrawn only loses its listener and keeps whatever alpha it had.
            if (progress >= count) {
                if(!withDraw){
                    // 可领取
                    icon.setAlpha(1f);
                    icon.setOnClickListener(this);

                    clickableViews.add(icon);
                    unlockedChests.add(chest);

                    if (!shownCounts.get(count)) {
                        shownCounts.put(count, true);
                        StatisticsTracker.trackEvent("playChestShow", new String[]{"playMode", "wheel", "playStage", String.valueOf(count)});
                    }
                }else {
                    icon.setOnClickListener(null);
                }
            } else {
                // 不可领取
                icon.setAlpha(dimAlpha);
                icon.setOnClickListener(null);
            }
        }

        // Only the icons just collected in clickableViews bounce.
        startBounceAnimations();
    }

    public final void initViews(Context context) {

        shownCounts = new SparseBooleanArray();
        animators = new SparseArray<>();
        otherAnimators = new SparseArray<>();
        rewardViews = new ArrayList<>();
        chestViews = new ArrayList<>();

        this.clickableViews = new ArrayList<>();
        this.unlockedChests = new ArrayList<>();

        progressBar = new TurntableProgressBar(context);
        // rewards is still null during construction; setData passes the real list to the bar
        // later.
        progressBar.setRewards(rewards);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bar is added here and stays attached; setData removes and re-adds only the icon and
        // chest views.
        this.addView(progressBar, lp);
    }

    public TurntableProgressView(Context context) {
        this(context, null);
    }

    public TurntableProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurntableProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setData(TurntableGameCfgResponse result, TurntableFragment fragment) {
        // With no fragment nothing is stored. The fragment is kept before the result checks, so a
        // null result or reward list still updates the click target but leaves the views as they
        // were.
        if (fragment == null) {
            return;
        }
        this.fragment = fragment;

        if (result == null) {
            return;
        }

        if (result.getRewards() == null) {
            return;
        }

        rewards = result.getRewards();
        progressBar.setRewards(rewards);
        // Views are rebuilt only when none exist or the reward count changed; with the same count,
        // existing views are reused and only rewards is replaced. Either way setProgress must run
        // afterwards, since new icons get no image until then.
        if (rewardViews.size() == 0 || rewardViews.size() != rewards.size()) {

            // 清理
            cancelAnimators();

            for (ImageView item : rewardViews) {
                removeView(item);
            }

            for (ImageView item : chestViews) {
                removeView(item);
            }

            rewardViews.clear();
            chestViews.clear();


            // 添加
            for (int i = 0; i < rewards.size(); i++) {

                // 图标
                ImageView rewardIcon = new ImageView(getContext());
                ViewGroup.LayoutParams rewardParams = new ViewGroup.LayoutParams(iconSize, iconSize);
                this.rewardViews.add(rewardIcon);
                this.addView(rewardIcon, rewardParams);

                // 头部
                ImageView chestIcon = new ImageView(getContext());
                ViewGroup.LayoutParams chestParams = new ViewGroup.LayoutParams(chestSize, barHeight);
                // Every chest view gets the same fixed image; only the icons vary per reward, in
                // setProgress.
                chestIcon.setImageResource(R.drawable.delightful_lottery_cheat);
                chestViews.add(chestIcon);
                this.addView(chestIcon, chestParams);
            }

            // requestLayout makes onMeasure recompute itemWidth for the new reward count.
            requestLayout();
            postInvalidate();
        }

    }

    /**
     * Stops every stored animator and empties both maps, so the next start creates fresh animators
     * instead of touching cancelled ones.
     */
    public void cancelAnimators() {
        if (animators != null) {
            for (int i = 0; i < animators.size(); i++) {
                ValueAnimator valueAnimator = animators.valueAt(i);
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
            }
            animators.clear();
        }

        if (otherAnimators != null) {
            for (int i = 0; i < otherAnimators.size(); i++) {
                Animator valueAnimator = otherAnimators.valueAt(i);
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
            }
            otherAnimators.clear();
        }
    }
}
