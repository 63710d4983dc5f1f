/*
 * Runs a one-session walking or running timer. initViews reads the "run_type" argument to set the
 * title and the mode flag. initData starts a Handler loop that shows mm:ss each second, increments
 * seconds and recomputes kcal as seconds times the mode's coefficient. The start/stop button
 * toggles the shared running flag and removes or reposts the tick. The end button posts a
 * CalorieEvent with the mode and kcal, stops the timer and goes back. The loop stops itself at 100
 * minutes and disables the start/stop button.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrivo.movement.CalorieEvent;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.Logger4;
import com.jalrivo.movement.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class SportTimeFragment extends BaseMvpFragment {

    @BindView(R.id.iv_anim)
    public ImageView mIvAnim;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.time)
    public TextView mTime;
    @BindView(R.id.kcal)
    public TextView mKcal;
    @BindView(R.id.run_statue)
    public TextView mRunStatue;
    @BindView(R.id.start_stop_statue)
    public ImageView mStartStopStatue;
    @BindView(R.id.end_run)
    public ImageView mEndRun;

    /**
     * False selects walkCoefficient and true selects runCoefficient; initViews sets it from the
     * "run_type" argument.
     */
    public boolean runMode = false;
    public Handler handler;
    /**
     * 每秒刷新计时与卡路里
     */
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {

            // A tick that runs while paused does nothing and does not repost, so the loop
            // continues only while running is true and the limit is not reached.
            if (running) {
                int hour = seconds / 3600 % 24;
                // For example, at 125 seconds minute is 125 / 60 = 2 and the seconds part is 125 %
                // 60 = 5, giving "02:05".
                int minute = seconds / 60 % 100;

                // Only minutes and seconds are shown; hour feeds the log line alone. The limit is
                // 100 minutes, after "99:59".
                String time = String.format("%02d:%02d", minute, seconds % 60);
                // At 6000 seconds running is cleared before stopTimer, so stopTimer skips
                // removeCallbacks; nothing is pending anyway, because this pass does not repost.
                // The disabled button keeps the user from resuming.
                if (seconds >= 100 * 60) {
                    running = false;
                    stopTimer();
                    mStartStopStatue.setImageResource(R.mipmap.sport_start_btn_sel_img);
                    mStartStopStatue.setEnabled(false);
                    showError("已达到限制时长,请合理运动");
                } else {
                    Logger4.log("SportTime", "time：" + time + "===" + "hour:" + hour + "===minute:" + minute + "===seconds:" + seconds);
                    mTime.setText(time);
                    // The text shows the count from before the increment, while kcal uses the
                    // count after it. The first tick shows "00:00", and seconds becomes 1.
                    seconds++;
                    if (runMode) {
                        // The cast truncates. After 60 seconds running gives 0.155 * 60 = 9.3,
                        // shown as 9; walking gives 0.182 * 60 = 10.92, shown as 10.
                        kcal = (int) (runCoefficient * seconds);
                    } else {
                        kcal = (int) (walkCoefficient * seconds);
                    }
                    mKcal.setText(String.valueOf(kcal));
                    // Each pass schedules the next one, so exactly one tick is pending while the
                    // timer runs.
                    handler.postDelayed(tickRunnable, 1000);
                }
            }
        }
    };
    public int seconds = 0;
    /**
     * Starts true, so the first post in initData begins counting without a button press.
     */
    public boolean running = true;
    public double runCoefficient = 0.155;
    public double walkCoefficient = 0.182;
    public int kcal;

    public ObjectAnimator animator;

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void initData() {
        // The no-argument Handler uses the current thread's Looper, so ticks run on that thread
        // and can update the views directly.
        handler = new Handler();
        handler.post(tickRunnable);

        // Both buttons share initListeners, which tells them apart by comparing view identity.
        mStartStopStatue.setOnClickListener(this::initListeners);
        mEndRun.setOnClickListener(this::initListeners);
    }

    @Override
    public void onDestroy() {
        // Removes the pending tick before the fragment is torn down, so no tick updates views
        // afterwards.
        stopTimer();
        super.onDestroy();
    }

    /**
     * 停止计时器
     */
    public void stopTimer() {
        if (animator != null)
            animator.cancel();
        // When paused, the pause branch has already removed the callback, so removal is needed
        // only while running.
        if (running)
            if (handler != null)
                handler.removeCallbacks(tickRunnable);
    }

    /**
     * The value stored under "run_type" decides the mode; initViews checks it against "goFast".
     */
    public static SportTimeFragment newInstance(String run) {
        Bundle args = new Bundle();
        args.putString("run_type", run);
        SportTimeFragment fragment = new SportTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View rootView) {
        Bundle args = getArguments();
        if (args != null) {
            String runMode = args.getString("run_type");
            // Only "goFast" selects walking; any other value selects running.
            if (runMode.equals("goFast")) {
                this.runMode = false;
                mTitle.setText("快走计时");
            } else {
                this.runMode = true;
                mTitle.setText("跑步计时");
            }
        }
    }

    @Override
    public void initListeners(View rootView) {
        VdsAgent.lambdaOnClick(rootView);
        if (rootView == mStartStopStatue) {
            if (running) {
                mStartStopStatue.setImageResource(R.mipmap.sport_start_btn_sel_img);
                mRunStatue.setText("继续");

                // Removing the pending tick stops counting at once, and clearing running makes any
                // tick already dequeued do nothing.
                handler.removeCallbacks(tickRunnable);
                running = false;
            } else {
                mStartStopStatue.setImageResource(R.mipmap.sport_stop_btn_sel_img);
                mRunStatue.setText("暂停");

                // The post runs later on the same thread, after this handler returns, so running
                // is already true when the tick runs.
                handler.post(tickRunnable);
                running = true;
            }
        } else if (rootView == mEndRun) {
            // Sends the last computed kcal together with the mode, then stops the timer and leaves
            // the screen.
            EventBus2.getDefault().post(new CalorieEvent(runMode, kcal));
            stopTimer();
            handleBack();
        }
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_time;
    }

}
