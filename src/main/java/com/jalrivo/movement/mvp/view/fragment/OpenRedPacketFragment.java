/*
 * Plays the reveal of a coin reward in a dialog. initViews reads coinNumber from the arguments,
 * looks up the views and measures the red packet to get translateOffset. It then starts two
 * animations: an endless rotation of the ray image and a one-time opening sequence. In the opening
 * sequence the flash grows and fades, then the opened image pops and the coin layout rises. At the
 * same time the background collapses and the glow grows in. rotateAnimator holds the endless
 * animation until onDestroyView cancels it, and a tap on the open button dismisses the dialog.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrivo.movement.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class OpenRedPacketFragment extends BaseMvpDialogFragment implements View.OnClickListener {
    public RelativeLayout rlOpenButton;
    public ImageView ivBg;
    public ImageView ivGlow;
    public ImageView ivRedPacket;
    public ImageView ivFlash;
    public RelativeLayout rlCoinLayout;
    public TextView tvCoinNumber;
    public ImageView ivOpened;
    public ImageView ivRotateLight;
    public int coinNumber;
    public int translateOffset;
    private ObjectAnimator rotateAnimator;


    @Override
    public void initListeners(View view) {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_red_packet;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        // The arguments Bundle must be set before the dialog is shown, or getInt fails here. If
        // only the key is missing, the count falls back to 5000.
        coinNumber = bundle.getInt("coinNumber", 5000);

        // Taps outside the dialog are ignored, so only rl_open_button closes it, through onClick.
        getDialog().setCanceledOnTouchOutside(false);
        rlOpenButton = view.findViewById(R.id.rl_open_button);
        rlOpenButton.setOnClickListener(this);
        ivBg = view.findViewById(R.id.iv_red_packet_bg);
        ivGlow = view.findViewById(R.id.iv_red_packet_glow);
        ivRedPacket = view.findViewById(R.id.iv_red_packet);
        ImageView imageView = view.findViewById(2131296681);
        ivFlash = view.findViewById(R.id.iv_red_packet_move_flash);
        TextView openButton = view.findViewById(R.id.tv_open_red_packet);
        rlCoinLayout = view.findViewById(R.id.rl_coin_layout);
        tvCoinNumber = view.findViewById(R.id.tv_content);
        ivOpened = view.findViewById(R.id.iv_opened);
        ivRotateLight = view.findViewById(R.id.iv_red_packet_ray);

        // The red packet is measured with UNSPECIFIED specs to get its natural size, because
        // layout has not run yet during initViews.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ivRedPacket.measure(w, h);
        // The integer division happens before the multiply. For example, a measured height of 301
        // gives 301 / 3 = 100, then 200.
        translateOffset = ivRedPacket.getMeasuredHeight() / 3 * 2;

        startRotateAnimation();
        startOpenAnimation();

        tvCoinNumber.setText(String.valueOf(coinNumber));
    }

    public final void startRotateAnimation() {
        // One full turn every 3.6 s at constant speed, restarting until the view is destroyed.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivRotateLight, "rotation", 0f, 360f);
        objectAnimator.setDuration(3600);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();
        // The animator is kept so onDestroyView can cancel it. An INFINITE animator would
        // otherwise keep running after the view is gone.
        rotateAnimator = objectAnimator;
    }

    public final void startOpenAnimation() {
        // ObjectAnimator builds the setter name by capitalising the first letter of the property,
        // so "ScaleX" and "Alpha" still resolve to setScaleX and setAlpha.
        ObjectAnimator flashScaleX = ObjectAnimator.ofFloat(ivFlash, "ScaleX", 1f, 1.5f).setDuration(500);
        ObjectAnimator flashScaleY = ObjectAnimator.ofFloat(ivFlash, "ScaleY", 1f, 1.5f).setDuration(500);
        ObjectAnimator flashAlpha = ObjectAnimator.ofFloat(ivFlash, "Alpha", 0.5f, 0f).setDuration(500);
        // With a single value, the animation runs from the current translationY to that value. For
        // a translateOffset of 200 the target is -180, which moves the coin layout 180 px up.
        ObjectAnimator rlCoinRise = ObjectAnimator.ofFloat(rlCoinLayout, "TranslationY", -translateOffset + 20).setDuration(600);
        rlCoinRise.setInterpolator(new OvershootInterpolator());

        flashScaleX.start();
        flashScaleY.start();
        flashAlpha.start();

        // The listener is added after start, but the animation has not ended yet, so
        // onAnimationEnd still fires. All three flash animators last 500 ms, so the end of the
        // alpha animation marks the end of the flash.
        flashAlpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivOpened.setVisibility(View.VISIBLE);
                // Only the horizontal scale is keyed, 0.5 → 1 → 0.8 → 1 over 400 ms, which gives a
                // sideways bounce.
                ObjectAnimator successOpenAnim = ObjectAnimator.ofFloat(ivOpened, "ScaleX", 0.5f, 1f, 0.8f, 1f).setDuration(400);
                successOpenAnim.start();
                // The coin layout starts rising only after the flash has faded. The
                // OvershootInterpolator carries it past -180 and then settles it back.
                rlCoinRise.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // pivot given in absolute pixels
        final ScaleAnimation hideBgAnim = new ScaleAnimation(1f, 1f, 1f, 0f, 0.5f, 0f);
        // The vertical scale goes from 1 to 0 over 200 ms, with the pivot at the top edge, so the
        // background collapses upward. fillAfter keeps it collapsed.
        hideBgAnim.setDuration(200);
        hideBgAnim.setFillAfter(true);

        // The glow's height grows from 0 to full. Its pivot is at half the parent's width and at
        // its own bottom edge, so it grows upward from the bottom.
        final ScaleAnimation showGlowAnim = new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_PARENT, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f);
        showGlowAnim.setDuration(200);
        showGlowAnim.setFillAfter(true);

        ivBg.startAnimation(hideBgAnim);
        // getAnimation returns hideBgAnim. The animation does not run synchronously inside
        // startAnimation, so attaching the listener afterwards still catches its end.
        ivBg.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivGlow.setVisibility(View.VISIBLE);
                ivGlow.startAnimation(showGlowAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onViewsReady() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.MyDialogStyleTop);
    }

    @Override
    public void onDestroyView() {
        // The animator is null if initViews never ran or if the view has already been destroyed
        // once.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to the GrowingIO VdsAgent for tracking before the dialog is
        // dismissed.
        VdsAgent.onClick(this, v);
        dismissAllowingStateLoss();
    }
}
