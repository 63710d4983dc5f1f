/*
 * Shows a short, non-cancelable screen before the red-envelope shake screen. It reads the envelope
 * type and two flags from its arguments, then decides whether to show the progress row and which
 * countdown digit to display. After 2000 ms it starts ShakeRedBagActivity with the type and click
 * flag and dismisses itself. The click count and received count come from the shared RedBagStore.
 * Delayed work and cancelAllTasks both go through DelayedTaskHelper, with this dialog as host.
 */
package com.jalrivo.movement.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrivo.movement.DelayedTaskHelper;
import com.jalrivo.movement.DelayedTaskHost;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RedBagStore;
import com.jalrivo.movement.mvp.view.activity.ShakeRedBagActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class BasicRedEnvelopeFrontDialog extends BaseMvpDialogFragment implements DelayedTaskHost {
    @BindView(R.id.mLottieAnim)
    public LottieAnimationView mLottieAnim;
    @BindView(R.id.mProgressRedEnvelopeTimes)
    public TextView mProgressRedEnvelopeTimes;
    @BindView(R.id.mProgressLayout)
    public LinearLayout mProgressLayout;
    public String redEnvelopeType;
    public boolean toastTips = true;
    public boolean redPacketClick;

    /**
     * toastTips 控制进度条是否显示
     */
    public static void open(FragmentActivity activity, String redEnvelopeType, boolean toastTips, boolean redPacketClick) {
        // Every value goes through the arguments Bundle, so it survives fragment re-creation and
        // is read back in onViewsReady.
        Bundle args = new Bundle();
        args.putString("type", redEnvelopeType);
        args.putBoolean("toast_tips", toastTips);
        args.putBoolean("red_packet_click", redPacketClick);
        BasicRedEnvelopeFrontDialog fragment = new BasicRedEnvelopeFrontDialog();
        fragment.setArguments(args);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragment.show(fragmentManager, "BasicRedEnvelopeFront");
        VdsAgent.showDialogFragment(fragment, fragmentManager, "BasicRedEnvelopeFront");
    }

    @Override
    public void onViewsReady() {
        // Without arguments, the fields keep their defaults (toastTips true, redEnvelopeType null,
        // redPacketClick false) and the progress row keeps its layout visibility. With arguments,
        // a missing boolean key reads as false.
        if (getArguments() != null) {
            redEnvelopeType = getArguments().getString("type");
            toastTips = getArguments().getBoolean("toast_tips");
            redPacketClick = getArguments().getBoolean("red_packet_click");
            if (toastTips) {
                mProgressLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mProgressLayout, View.GONE);
            } else {
                mProgressLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mProgressLayout, View.VISIBLE);
            }
        }
        int clickTimes = RedBagStore.getInstance().getClickTimes();

        // Once any envelope has been received, the progress row is hidden whatever toastTips said.
        if (RedBagStore.getInstance().getReceivedCount() > 0) {
            mProgressLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mProgressLayout, View.GONE);
        }

        // The digit cycles 3, 2, 1 with the click count. clickTimes 0 gives remain 14 and 14 % 3 =
        // 2, so "3"; clickTimes 1 gives 13 % 3 = 1, so "2"; clickTimes 2 gives 12 % 3 = 0, so "1";
        // clickTimes 3 starts over at "3". From clickTimes 15 on, remain is negative, Java's %
        // gives a negative value, and the text keeps its layout default.
        int remain = 15 - (clickTimes + 1);
        int count = remain % 3;
        if (count == 2) {
            mProgressRedEnvelopeTimes.setText("3");
        } else if (count == 1) {
            mProgressRedEnvelopeTimes.setText("2");
        } else if (count == 0) {
            mProgressRedEnvelopeTimes.setText("1");
        }
        // The launch and the dismissal run 2000 ms later through the helper-backed postDelayed,
        // and getContext() is read at that moment, not now.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ShakeRedBagActivity.startActivity(getContext(), redEnvelopeType, redPacketClick);
                dismiss();
            }
        }, 2000);
    }

    @Override
    public void initViews(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;//设置dialog显示的位置
        window.setAttributes(lp);
        // Neither the back key nor an outside touch closes this dialog; only the delayed task
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return 2131492990;
    }

    @Override
    public void cancelAllTasks() {
        DelayedTaskHelper.cancelAllTasks(this);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delay) {
        return DelayedTaskHelper.postDelayed(this, runnable, delay);
    }

    @Override
    public boolean postDelayedSafely(Runnable runnable, long delay) {
        return DelayedTaskHelper.postDelayedSafely(this, runnable, delay);
    }
}
