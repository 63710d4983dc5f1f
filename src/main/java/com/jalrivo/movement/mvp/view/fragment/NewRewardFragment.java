/*
 * Shows a new-user reward dialog that ignores taps outside it, runs a glow drawable and a looping
 * slide-and-fade of an image across the reward button, and logs show events. Tapping the reward
 * button plays an ad through a CoinTask, built once and reused. When ConfigSwitch is off, a tip
 * dialog comes first and this dialog's window is hidden. A successful ad asks the presenter for
 * the new-user reward. A failed ad, or the close button, clears WalkPageFragment.newRewardShowing,
 * posts showNewGuideEvent and dismisses. onDestroyView cancels the animators and drawable that
 * have been set and releases the ad loader.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppEnvironment;
import com.jalrivo.movement.CoinTask;
import com.jalrivo.movement.ConfigSwitch;
import com.jalrivo.movement.DelayedTask;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.GiftAdBean;
import com.jalrivo.movement.Logger4;
import com.jalrivo.movement.NewUserRewardView;
import com.jalrivo.movement.R;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.bean.event.showNewGuideEvent;
import com.jalrivo.movement.mvp.presenter.INewUserRewardPresenter;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class NewRewardFragment extends BaseMvpDialogFragment implements View.OnClickListener, NewUserRewardView
{

    public TextView    rewardButton;
    public ImageView   glowImage;
    public TextView    tipText;
    public ImageView   rewardImage;
    public INewUserRewardPresenter presenter;
    public CoinTask                 adLoader;
    public AnimatorSet idleAnimatorSet;
    public AnimationDrawable glowDrawable;
    public AnimatorSet       rewardAnimatorSet;
    public ObjectAnimator    alphaAnimator;
    public ObjectAnimator    translateAnimator;
    /**
     * Distance the reward image slides: the button's measured width minus the image's own measured
     * width, so the image stops at the button's right edge.
     */
    public int               offsetX;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_new_reward;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters)
    {
        presenter = new INewUserRewardPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initViews(View rootView)
    {
        getDialog().setCanceledOnTouchOutside(false);
        rewardButton = rootView.findViewById(R.id.reward_button);
        glowImage = rootView.findViewById(R.id.newcomer_red_star);
        tipText = rootView.findViewById(R.id.ad_tip_text);
        rewardImage = rootView.findViewById(R.id.img_reward_img);
        rootView.findViewById(R.id.img_close).setOnClickListener(this);
        rewardButton.setOnClickListener(this);
        // The cast requires the glow image's background to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        glowDrawable = (AnimationDrawable) glowImage.getBackground();
        if (!glowDrawable.isRunning())
        {
            glowDrawable.start();
        }
        // The ad tip text is visible only while ConfigSwitch is disabled.
        tipText.setVisibility(ConfigSwitch.isEnabled() ? View.GONE : View.VISIBLE);
        startAnimations();
        // The first-show flag is read for this event before the next line clears it, so only the
        // first show reports "Firstin".
        StatisticsTracker.trackAdEvent("newCashPage1Show",new String[]{"ifFirst", AppCache.isNewRedFirstPageFirstShow() ? "Firstin" : "UnFirstin"});
        AppCache.clearNewRedFirstPageFirstShow();
        StatisticsTracker.trackAdEvent("newCashPageShow");

    }

    @Override
    public void initListeners(View rootView)
    {
    }

    @Override
    public void onViewsReady()
    {
    }

    public final void startAnimations()
    {


        // Posting defers the measurement until after layout, when getMeasuredWidth returns real
        // sizes; the nested post does the same for the image.
        rewardButton.post(new Runnable()
        {
            @Override
            public void run()
            {
                offsetX = rewardButton.getMeasuredWidth();
                rewardImage.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        offsetX = offsetX - rewardImage.getMeasuredWidth();
                        ObjectAnimator translate = ObjectAnimator.ofFloat(rewardImage, "translationX", 0.0F, offsetX);
                        // A repeat count of -1 loops forever, and RESTART snaps the image back to
                        // 0 before each one-second pass.
                        translate.setRepeatCount(-1);
                        translate.setRepeatMode(ValueAnimator.RESTART);
                        translate.setDuration(1000);
                        translate.setInterpolator(new AccelerateInterpolator());
                        // Fades the image in and out on each pass, in step with the slide because
                        // both last 1000 ms.
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(rewardImage, "alpha", 0.0F, 1.0F, 0.0F);
                        alpha.setRepeatCount(-1);
                        alpha.setRepeatMode(ValueAnimator.RESTART);
                        alpha.setDuration(1000);
                        alpha.setInterpolator(new AccelerateInterpolator());
                        rewardAnimatorSet = new AnimatorSet();
                        rewardAnimatorSet.playTogether(translate, alpha);
                        rewardAnimatorSet.start();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.img_close:
                // Closing clears the shared showing flag and posts the guide event before
                // dismissing, the same steps the ad failure path takes.
                WalkPageFragment.newRewardShowing = false;
                EventBus2.getDefault().post(new showNewGuideEvent());
                dismissAllowingStateLoss();
                break;
            case R.id.reward_button:
                receiveReward();
                AppCache.clearNewRedSecondPageFirstShow();
                AppCache.clearNewRedSecondPageFirstClick();
                StatisticsTracker.trackAdEvent("newCashPageGetButtonClick");
                break;
        }
    }

    public void receiveReward()
    {
        // The loader and its callback are created only on the first tap; later taps reuse them.
        if (adLoader == null)
        {
            adLoader = new CoinTask(getActivity(), AppEnvironment.getInstance().getConfig().getAppId(),
                    2097152L, GiftAdBean.class, null,
                    "getNewUserBonusad", "getNewUserBonusad");
            adLoader.setEventParams("coinGet", "newUserRedBag");
            adLoader.setCallback(new CoinTask.Callback()
            {

                @Override
                public void onSuccess(int gold, int adProvider, boolean rewardNotEnough)
                {
                    presenter.requestNewUserReward();
                }

                @Override
                public void onFailed(int status)
                {
                    showToast(getContext().getString(R.string.accumulation_ad_fail));
                    WalkPageFragment.newRewardShowing = false;
                    EventBus2.getDefault().post(new showNewGuideEvent());
                    dismissAllowingStateLoss();
                }
            });
        }

        // The enabled flag is refreshed from ConfigSwitch on every tap, not only when the loader
        // is built.
        adLoader.setEnabled(ConfigSwitch.isEnabled());
        // Running the task calls adLoader.report. It runs at once when ConfigSwitch is on,
        // otherwise only after the tip dialog's delay finishes.
        DelayedTask adTask = new DelayedTask(1)
        {
            @Override
            public void run()
            {
                adLoader.report(1, 0, 0, 0);
            }
        };
        if (!ConfigSwitch.isEnabled())
        {
            // The window is made invisible rather than dismissed, so this fragment and its ad
            // callback stay alive while the tip dialog shows.
            Window window = getDialog().getWindow();
            if (window != null)
            {
                View view = window.getDecorView();
                view.setVisibility(View.INVISIBLE);
            }
            ReceiveRedEnvelopeTipDialog dialog = new ReceiveRedEnvelopeTipDialog.Builder().build();
            dialog.setDelayListener(new ReceiveRedEnvelopeTipDialog.DelayFinishListener()
            {
                @Override
                public void onDelayFinished()
                {
                    adTask.execute();
                }
            });
            dialog.show(getFragmentManager(), ReceiveRedEnvelopeTipDialog.class.getName());
        } else
        {
            adTask.execute();
        }
        StatisticsTracker.trackAdEvent("newCashVideoPaly");


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Uses the transparent background dialog theme.
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog);
    }

    @Override
    public void dismiss()
    {
        // Routes every dismiss through dismissAllowingStateLoss, so dismissing after the host has
        // saved its state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy()
    {
        Log.d("showNewGuideEvent", "showNewGuideEvent");
        Logger4.log("bbbbb", "11111111");

        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Each of these is null-checked because it may never have been created, for example when
        // the reward button was never tapped.
        if (translateAnimator != null)
            translateAnimator.cancel();
        if (alphaAnimator != null)
            alphaAnimator.cancel();
        if (adLoader != null)
            adLoader.release();
        if (idleAnimatorSet != null)
            idleAnimatorSet.cancel();
        if (glowDrawable != null)
            glowDrawable.stop();
        if (rewardAnimatorSet != null)
            rewardAnimatorSet.cancel();
    }
}
