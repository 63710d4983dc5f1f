/*
 * Runs a first-load overlay. It inflates its layout into itself, shows a countdown panel for three
 * seconds, then either reveals a result panel or hides itself. Every constructor calls show. On
 * first use, show inflates the layout and wires the open, close and skip views; it then resets the
 * panels and starts a CountDownTimer kept in a field, and startCountdown cancels any earlier one.
 * When the timer finishes, AppCache.consumeSpFirstKey decides between the result panel and hide.
 * Clicks are forwarded to a FirstLoadListener, and detaching from the window cancels the timer.
 */
package com.jalrivo.movement.widget.redEnvelope;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppLogger;
import com.jalrivo.movement.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FirstLoadLayout extends FrameLayout {
    public Context context;
    public View rootView;
    public LinearLayout countdownLayout;
    public TextView countdownText;
    public TextView skipButton;
    public LinearLayout resultLayout;
    public TextView openButton;
    public ImageView closeIcon;
    public LottieAnimationView animationView;

    /**
     * Null until setOnClickViewListener is called; while null, clicks on all three buttons are
     * ignored.
     */
    public FirstLoadListener clickListener;
    public final View.OnClickListener clickHandler = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (FirstLoadLayout.this.clickListener == null) {
                return;
            }

            // Open only forwards to onOpen: the countdown keeps running and the panels stay as
            // they are.
            if (FirstLoadLayout.this.openButton == view) {
                FirstLoadLayout.this.clickListener.onOpen(FirstLoadLayout.this);
            } else if (FirstLoadLayout.this.closeIcon == view) {
                FirstLoadLayout.this.cancelCountdown();
                FirstLoadLayout.this.clickListener.onDismiss(FirstLoadLayout.this);
            } else if (FirstLoadLayout.this.skipButton == view) {
                FirstLoadLayout.this.resultLayout.setVisibility(GONE);
                // Each visibility change in this class is paired with a
                // VdsAgent.onSetViewVisibility call that passes the same value.
                VdsAgent.onSetViewVisibility(FirstLoadLayout.this.resultLayout, GONE);
                FirstLoadLayout.this.cancelCountdown();
                FirstLoadLayout.this.clickListener.onDismiss(FirstLoadLayout.this);
            }
        }
    };

    /**
     * Because show runs in every constructor, the layout is inflated and the countdown starts as
     * soon as the view is created, before it is attached.
     */
    public FirstLoadLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        show();
    }

    public FirstLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        show();
    }

    public FirstLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        show();
    }


    /**
     * Returns early before inflation; playAnimation is only called when nothing is already
     * animating.
     */
    public void setAnimResource(@RawRes int rawRes) {
        if (animationView == null) {
            return;
        }
        animationView.setAnimation(rawRes);
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }

    /**
     * The handler reads this field on every click, so the listener can be replaced or cleared with
     * null at any time.
     */
    public void setOnClickViewListener(FirstLoadListener listener) {
        this.clickListener = listener;
    }

    public void show() {
        // This is computed before initViews, because initViews assigns rootView.
        boolean firstShow = this.rootView == null;
        if (this.rootView == null) {
            initViews();
        }

        // inflate with a parent returns that parent, so rootView is this view. The panels are
        // reset and the countdown started on first display or when this view is not VISIBLE.
        if (!firstShow && isShowing()) {
            return;
        }

        rootView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(rootView, VISIBLE);
        resultLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(resultLayout, GONE);
        countdownLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(countdownLayout, VISIBLE);

        // Runs for 3000 ms with 1000 ms ticks; see startCountdown.
        startCountdown(3000);
    }

    public final void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_first_load, this);
        // When the layout has no background, the theme's windowBackground is used and the view is
        // made clickable, so touches are consumed here and do not reach views behind it.
        if (rootView.getBackground() == null) {
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            rootView.setBackground(typedArray.getDrawable(0));
            rootView.setClickable(true);
            typedArray.recycle();
        }

        animationView = rootView.findViewById(R.id.animationView);
        countdownLayout = rootView.findViewById(R.id.llay_countdown);
        resultLayout = rootView.findViewById(R.id.llay_result);
        countdownText = rootView.findViewById(R.id.txt_countdown);
        openButton = rootView.findViewById(R.id.btn_open);
        closeIcon = rootView.findViewById(R.id.ibt_close);
        skipButton = rootView.findViewById(R.id.txt_skip);

        // All three buttons share clickHandler, which tells them apart by reference.
        openButton.setOnClickListener(clickHandler);
        closeIcon.setOnClickListener(clickHandler);
        skipButton.setOnClickListener(clickHandler);
    }

    /**
     * INVISIBLE and GONE both count as not showing.
     */
    public boolean isShowing() {
        return rootView != null && rootView.getVisibility() == VISIBLE;
    }


    /**
     * The remaining time is shown in whole seconds by integer division, so 2999 ms left shows 2.
     */
    public final void startCountdown(long mills) {
        // The timer is kept in a field; a new call replaces the running one.
        cancelCountdown();
        countdownTimer = new CountDownTimer(mills, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownText == null) return;
                AppLogger.log("Countdown", "onTick");
                countdownText.setEnabled(false);
                countdownText.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (countdownText == null) return;
                AppLogger.log("Countdown", "onFinish");

                countdownLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(countdownLayout, GONE);
                // The key firstBootOnly is passed. A true result shows the result panel and leaves
                // the view visible; false hides the whole view through hide.
                if (AppCache.consumeSpFirstKey("firstBootOnly")) {
                    resultLayout.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(resultLayout, VISIBLE);
                } else {
                    FirstLoadLayout.this.hide();
                }

            }
        }.start();
    }

    /**
     * Null before the first start and after cancelCountdown. onFinish does not clear it, so it
     * keeps the finished timer until the next cancel.
     */
    private CountDownTimer countdownTimer;

    /**
     * Repeated calls do nothing after the first, because the field is nulled.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops onTick and onFinish from touching views or calling hide after the
        // view leaves the window.
        cancelCountdown();
        super.onDetachedFromWindow();
    }


    /**
     * hide uses INVISIBLE, not GONE, so the view keeps its layout space. A later show sees
     * isShowing as false and restarts the countdown.
     */
    public void hide() {
        cancelCountdown();
        if (rootView != null && isShowing()) {
            rootView.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(rootView, INVISIBLE);
        }
    }

    /**
     * Only close and skip clicks call onDismiss, and only the open button calls onOpen; the
     * countdown ending and hide call neither.
     */
    public interface FirstLoadListener {
        void onDismiss(FirstLoadLayout layout);
        void onOpen(FirstLoadLayout layout);
    }
}
