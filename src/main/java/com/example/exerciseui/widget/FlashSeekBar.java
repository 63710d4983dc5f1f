/*
 * Compound control that pairs a vertical seek bar with two columns of ten flash icons that light
 * up as the bar moves. initView inflates the layout, fills both columns, sets the starting level
 * and attaches the change handler. From then on each progress change is clamped to 10..100, the
 * icons are redrawn through updateIcons, the add button is hidden at the top level, and the
 * registered listener receives the clamped value.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.example.libmarketui.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FlashSeekBar extends LinearLayout {


    public LinearLayout rightLayout;
    public LinearLayout leftLayout;
    public VerticalSeekBar seekBar;
    public OnProgressChangedListener listener;

    public FlashSeekBar(Context context) {
        super(context);
        initView();
    }

    public FlashSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlashSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public interface OnProgressChangedListener {
        void onProgress(int progress);
    }


    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public final void initView() {
        View view = View.inflate(getContext(), R.layout.widget_flash_seek_bar_layout, this);
        rightLayout = (LinearLayout) view.findViewById(R.id.ll_right);
        leftLayout = (LinearLayout) view.findViewById(R.id.ll_left);
        seekBar = (VerticalSeekBar) view.findViewById(R.id.vs_bar);
        final View addButton = view.findViewById(R.id.iv_add);
        // Each column gets ten icons, matching the ten steps of ten that updateIcons maps progress
        // onto.
        for (int i = 0; i < 10; i++) {
            ImageView imageView = getItemIcon();
            imageView.setImageResource(R.drawable.ic_flash_item_nor);
            leftLayout.addView(imageView);
        }

        for (int i = 0; i < 10; i++) {
            ImageView imageView = getItemIcon();
            imageView.setImageResource(R.drawable.ic_flash_item_nor);
            rightLayout.addView(imageView);
        }
        // The starting level is set before the change handler is attached, so updateIcons is
        // called by hand here and the outer listener never hears about this first value.
        seekBar.setProgress(10);
        updateIcons(seekBar.getProgress());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                Log.e("TAGS", "progress:" + progress);
                // Calling setProgress inside the callback can re-enter it with the clamped value.
                // Reading getProgress afterwards keeps the rest of this handler on the clamped
                // number, so a raw 4 is handled as 10.
                if (progress >= 100) {
                    seekBar.setProgress(100);
                }
                if (progress <= 10) {
                    seekBar.setProgress(10);
                }
                int visibility = seekBar.getProgress() == 100 ? INVISIBLE : VISIBLE;
                addButton.setVisibility(visibility);
                // Also reports the visibility change to the analytics hook.
                VdsAgent.onSetViewVisibility(addButton, visibility);
                updateIcons(seekBar.getProgress());
                if (null != listener) {
                    listener.onProgress(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar bar) {
                VdsAgent.onStopTrackingTouch(this, bar);
            }
        });

    }

    public final void updateIcons(int progress) {
        // Whole tens of progress, truncated: 35 gives 3, and 100 gives 10.
        int selectedCount = (int) (progress / 10d);
        int count = rightLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) rightLayout.getChildAt(i);
            // Icon i is lit when i >= 10 - selectedCount, so the lit run grows backwards from the
            // last child. At 35 only children 7, 8 and 9 are lit, at 10 only child 9, and at 100
            // all ten.
            boolean isSelected = 10 - i <= selectedCount;
            imageView.setImageResource(isSelected ? R.drawable.ic_flash_item_sel : R.drawable.ic_flash_item_nor);
        }

        count = leftLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) leftLayout.getChildAt(i);
            boolean isSelected = 10 - i <= selectedCount;
            imageView.setImageResource(isSelected ? R.drawable.ic_flash_item_sel : R.drawable.ic_flash_item_nor);
        }
    }

    private ImageView getItemIcon() {
        ImageView imageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Equal weights spread the ten icons evenly along the column.
        params.weight = 1;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(params);
        return imageView;
    }
}
