/*
 * Runs a 30-minute countdown check-in for one of three sports, chosen by the type passed to
 * newInstance. initViews reads the type and fills the title and labels, and onSportsData, the
 * SportsDataListener callback, restores that type's saved punch state and remaining seconds. The
 * bottom button starts the countdown on the first press and then toggles pause and resume, all
 * through tickRunnable posted on one Handler. When the view is destroyed, saveProgress hands the
 * elapsed and remaining seconds and the punch state to SportsPresenter and stops the ticking.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivo.movement.SportsCheckInBean;
import com.jalrivo.movement.SportsDataListener;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class SportsCheckInFragment extends BaseMvpFragment implements SportsDataListener {

    public ImageView backButton;
    public ImageView punchStateView;

    public TextView sportNameView;
    public TextView consumptionView;

    public TextView timeView;
    public ImageView startStopButton;

    public LinearLayout bottomButtonLayout;

    /**
     * 0 is rope skipping, 1 swimming and 2 fast walking; the value picks which label and image
     * arrays are used.
     */
    public int sportType = 0;
    /**
     * Index into the two-entry image arrays, so it must be 0 or 1: pressing the bottom button sets
     * 0, a finished countdown sets 1, and onSportsData copies the stored value.
     */
    public int punchIndex = 0;

    /**
     * Each image pair is indexed by punchIndex; each text pair is the name and then the
     * consumption label, read by setSportLabels.
     */
    public int[] ropeImages = {R.drawable.jump_rope_punch_card_end, R.drawable.jump_rope_punch_card_start};
    public String[] ropeTexts = new String[]{"跳绳", "207千卡/30min"};

    public int[] swimImages = new int[]{R.drawable.swimming_check_in_end, R.drawable.swimming_check_in_start};
    public String[] swimTexts = new String[]{"游泳", "181千卡/30min"};

    public int[] goImages = new int[]{R.drawable.go_check_in_end, R.drawable.go_check_in_start};
    public String[] goTexts = new String[]{"快走", "144千卡/30min"};


    /**
     * Created on the first bottom-button press and null until then, which saveProgress checks.
     */
    public Handler handler;
    /**
     * Counts every tick that decrements remainingSeconds, across pauses, and no method in this
     * class resets it.
     */
    public int elapsedSeconds = 0;
    public boolean started = false;
    /**
     * Starts at 1800 seconds; onSportsData may replace it with the stored value.
     */
    public int remainingSeconds = 30 * 60;
    /**
     * True before the first start so that the first posted tick draws; pausing and a finished
     * countdown set it false.
     */
    public boolean running = true;
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick draws the current value before decrementing, so 90 seconds shows 01:30 and
            // the next tick, a second later, shows 01:29; minutes % 100 keeps the minute field to
            // two digits.
            if (running) {
                int minutes = remainingSeconds / 60;
                int seconds = remainingSeconds % 60;
                String timeText = String.format("%02d:%02d", minutes % 100, seconds);
                timeView.setText(timeText);
                startStopButton.setImageResource(R.drawable.sports_checkin_stop);
                // At zero the time text is replaced by the start state, the counter is reset to
                // 1800 for the next run and image index 1 is shown; no further tick is posted.
                if (remainingSeconds == 0) {
                    showStartState();
                    remainingSeconds = 30 * 60;
                    punchIndex = 1;
                    updatePunchImages();
                } else {
                    handler.postDelayed(this, 1000);
                    remainingSeconds--;
                    elapsedSeconds++;
                }
            }
        }
    };

    public SportsPresenter presenter;


    public static SportsCheckInFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("SportsCheckInSportType", type);
        SportsCheckInFragment fragment = new SportsCheckInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenters.add(presenter = new SportsPresenter(getContext()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_checkin;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        TextView titleView = view.findViewById(R.id.tv_title);

        // 运动打卡界面的控件初始化
        backButton = view.findViewById(R.id.iv_back);
        punchStateView = view.findViewById(R.id.img_punch_state);
        sportNameView = view.findViewById(R.id.tv_sport_name);
        consumptionView = view.findViewById(R.id.tv_exercise_consumption);
        timeView = view.findViewById(R.id.tv_time);
        startStopButton = view.findViewById(R.id.img_start_and_stop);
        bottomButtonLayout = view.findViewById(R.id.ll_bottom_btn);

        presenter.start();

        Bundle bundle = getArguments();
        if (null != bundle) {
            sportType = bundle.getInt("SportsCheckInSportType");
            // Types other than 0 to 2 leave the layout's default title and labels.
            switch (sportType) {
                case 0: {
                    titleView.setText("跳绳打卡");
                    setSportLabels(ropeTexts);
                }
                break;
                case 1: {
                    titleView.setText("游泳打卡");
                    setSportLabels(swimTexts);
                }
                break;
                case 2: {
                    titleView.setText("快走打卡");
                    setSportLabels(goTexts);
                }
                break;
            }
        }

        backButton.setOnClickListener(this::initListeners);
        bottomButtonLayout.setOnClickListener(this::initListeners);
    }


    @Override
    public void initListeners(View view) {
        VdsAgent.lambdaOnClick(view);
        if (view == backButton) {
            handleBack();
        } else if (view == bottomButtonLayout) {
            // Every press shows image index 0, whether it starts, pauses or resumes the timer.
            punchIndex = 0;
            updatePunchImages();
            // The first press creates the handler and posts a tick at once; later presses toggle
            // between pausing, which drops the pending tick, and resuming through startTimer.
            // After a finished countdown running is false, so the next press starts again from
            // 1800.
            if (!started) {
                //第一次点击打卡
                handler = new Handler();
                handler.post(tickRunnable);
                started = true;
            } else {
                if (running) {
                    startStopButton.setImageResource(R.drawable.sports_checkin_start);
                    handler.removeCallbacks(tickRunnable);
                    running = false;
                } else {
                    startTimer();
                }
            }
        }
    }


    @Override
    public void onSportsData(SportsCheckInBean sportsCheckInBean) {
        if (sportsCheckInBean != null) {
            switch (sportType) {
                case 0: {
                    // Restores this sport's punch index and remaining seconds from the bean; the
                    // image is drawn at once, but the time text changes only on the next tick.
                    punchIndex = sportsCheckInBean.getRopePunch();
                    setPunchImage(ropeImages);
                    setRemainingSeconds(sportsCheckInBean.getRopeSeconds());
                }
                break;
                case 1: {
                    punchIndex = sportsCheckInBean.getSwimPunch();
                    setPunchImage(swimImages);
                    setRemainingSeconds(sportsCheckInBean.getSwimSeconds());
                }
                break;
                case 2: {
                    punchIndex = sportsCheckInBean.getGoPunch();
                    setPunchImage(goImages);
                    setRemainingSeconds(sportsCheckInBean.getGoSeconds());
                }
                break;
            }
        }
    }

    public final void setSportLabels(String[] labels) {
        // Needs both the name and consumption entries; a null or shorter array changes nothing.
        if (labels == null || labels.length < 2) {
            return;
        }
        sportNameView.setText(labels[0]);
        consumptionView.setText(labels[1]);
    }


    public final void updatePunchImages() {
        switch (sportType) {
            case 0: {
                setPunchImage(ropeImages);
            }
            break;
            case 1: {
                setPunchImage(swimImages);
            }
            break;
            case 2: {
                setPunchImage(goImages);
            }
            break;
        }
    }

    public final void setPunchImage(int[] images) {
        // Throws if punchIndex is outside 0 to 1.
        punchStateView.setImageResource(images[punchIndex]);
    }


    /**
     * Reached only after the first press, when handler already exists.
     */
    public final void startTimer() {
        startStopButton.setImageResource(R.drawable.sports_checkin_stop);
        handler.post(tickRunnable);
        running = true;
    }


    public final void showStartState() {
        timeView.setText("开始");
        startStopButton.setImageResource(R.drawable.sports_checkin_start);
        handler.removeCallbacks(tickRunnable);
        running = false;
    }


    @Override
    public void onDestroyView() {
        // Progress is saved before the base class tears the view down.
        saveProgress();
        super.onDestroyView();
    }

    public final void setRemainingSeconds(int seconds) {
        remainingSeconds = seconds;
    }


    public void saveProgress() {
        presenter.setValues(elapsedSeconds, sportType, remainingSeconds, punchIndex);
        // A paused timer has no pending tick, and handler is null if the timer never started, so
        // only a running timer needs its tick removed.
        if (running && handler != null) {
            //暂停
            handler.removeCallbacks(tickRunnable);
        }
    }

}
