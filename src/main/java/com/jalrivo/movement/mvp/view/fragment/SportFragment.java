/*
 * Shows today's step count and calories and keeps them in the database. initViews creates a
 * Handler and then binds the step service. Once connected, it reads the current step and starts a
 * poll (message 0) that reruns every refreshInterval; whenever the count changes, it updates the
 * screen, a step notification and the stored record. CalorieEvent posts add run or walk calories
 * to the totals and queue a save (message 1000), while showStepCount restores those totals from
 * the presenter's stored record. onDestroyView stops the poll and unbinds the service.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.CalorieEvent;
import com.jalrivo.movement.R;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.StepCountNotifier;
import com.jalrivo.movement.StepCountView;
import com.jalrivo.movement.bean.event.StepCountNotityBean;
import com.jalrivo.movement.bean.db.StepCountBean;
import com.jalrivo.movement.StepServiceBinder;
import com.jalrivo.movement.mvp.model.StepCountModel;
import com.jalrivo.movement.mvp.presenter.StepCountPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.today.step.lib.TodayStepService;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SportFragment extends BaseMvpFragment implements StepCountView {


    @BindView(R.id.mSetUp)
    public ImageView mSetUp; //设置
    @BindView(R.id.mGoFast)
    public ImageView mGoFast;//快走
    @BindView(R.id.mRun)
    public ImageView mRun;//跑步
    @BindView(R.id.mTvGoFastKcal)
    public TextView mTvGoFastKcal;//快走卡路里
    @BindView(R.id.mTvRunKcal)
    public TextView mTvRunKcal;//跑步卡路里
    @BindView(R.id.mTvKcal)
    public TextView mTvKcal;//计步卡路里
    @BindView(R.id.mTvAllKcal)
    public TextView mTvAllKcal;//总卡路里
    @BindView(R.id.mTvStep)
    public TextView mTvStep;//计步
    /**
     * Set in onServiceConnected and cleared in onDestroyView. The poll checks it for null before
     * reading, while caloriesObtain reads it inside a catch-all try.
     */
    public StepServiceBinder stepService;//计步核心服务
    /**
     * Created in initViews before the service is bound, because onServiceConnected sends its first
     * message through it.
     */
    public Handler handler;
    private ServiceConnection stepConnection;
    public StepCountPresenter presenter;
    public int runCalories;         // 跑步的卡路里
    public int walkCalories;        // 快走的卡路里
    public int totalCalories;      // 总卡路里
    /**
     * Last count read from the service; the poll compares against it, so an unchanged count causes
     * no UI work or database write.
     */
    public int steps = 0;                  // 当前计步
    /**
     * Delay in milliseconds between polls, so the count is read about every 5 seconds.
     */
    public long refreshInterval = 5000;     // 计步刷新的间隔时间


    public static SportFragment newInstance() {

        Bundle args = new Bundle();

        SportFragment fragment = new SportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 维护步数
     *
     * @param steps
     * @throws ParseException
     */
    public final void saveStepCount(int steps) throws ParseException {

        // Overwrites today's record with the current count and the three calorie fields. With no
        // record yet, it creates one, stamps today's date on it and saves it; otherwise it updates
        // the existing record.
        Date date = new Date();
        String today = StepCountModel.getInstance(getContext()).getToday();
        boolean hasToday = true;

        //判断是否记录过当天当天
        StepCountBean countBean = StepCountModel.getInstance(getActivity()).queryByDate(today);

        if (countBean == null) {
            countBean = new StepCountBean();
            hasToday = false;
        }

        countBean.setCount(steps);                    // 计步
        countBean.setTotalCalories(totalCalories);    // 总卡路里
        countBean.setBriskWalkingCalories(walkCalories);    // 快走的卡路里
        countBean.setRunningCalories(runCalories);    // 跑步的卡路里

        if (hasToday) {
            StepCountModel.getInstance(getContext()).updateRecord(countBean);
        } else {
            countBean.setDate(StepCountModel.getInstance(getContext()).getToday());

            // 保存到数据库
            StepCountModel.getInstance(getContext()).saveRecord(countBean);
        }

    }

    /**
     * 更新步数
     *
     * @param steps
     */
    public void updateSteps(int steps) {
        // The notification is refreshed on every call, but the screen only when steps is above
        // zero, so a count of 0 leaves the old text in place.
        StepCountNotifier.getInstance().showStepNotification(new StepCountNotityBean(steps, null, true));

        if (steps > 0) {
            mTvStep.setText(String.valueOf(steps));
            int stepsToMinutes = steps / 120;
            StringBuffer sb = new StringBuffer();

            int hour = stepsToMinutes / 60;
            String formatHour = (hour == 0) ? "00" : (hour < 10) ? "0" + hour : String.valueOf(hour);

            int min = stepsToMinutes - hour * 60;
            String formatMin;
            if (min == 0) {
                formatMin = "00";
            } else if (min < 10) {
                formatMin = "0" + min;
            } else {
                formatMin = String.valueOf(min);
            }
            sb.append(formatHour);
            sb.append(":");
            sb.append(formatMin);

            // 当前卡路里 = 每步0.02卡
            int calories = (int) (steps * 0.02);

            // 总卡路里=当前卡路里+快走的卡路里+跑步的卡路里
            totalCalories = calories + walkCalories + runCalories;
            // Step calories are steps times 0.02 cut to an int, so 9000 steps give 180 and 49
            // steps give 0. The total adds walk and run calories on top.
            mTvKcal.setText(String.valueOf(calories));
            updateCaloriesText();

        }

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenter = new StepCountPresenter(getContext());
        presenters.add(presenter);

    }


    /**
     * 绑定安卓计步器核心服务
     */
    public void bindStepService() {
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        // The service is started as well as bound, so unbinding in onDestroyView does not by
        // itself stop it.
        getActivity().startService(intent);
        stepConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                stepService = StepServiceBinder.StepServiceStub.asInterface(service);
                try {
                    // A failed read leaves steps and the screen unchanged, but the poll below
                    // still starts.
                    steps = stepService.getCurrentStep();  // 获取当前步数
                    updateSteps(steps);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                handler.sendEmptyMessage(0);  // 开始不断循环刷新计步
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

        };
        getActivity().bindService(intent, stepConnection, Context.BIND_AUTO_CREATE);

    }

    @Override
    public void initData() {

        presenter.requestStepCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void caloriesObtain(CalorieEvent event) throws ParseException, RemoteException {

        try {
            // When today has no stored record, as after the day rolls over, run, walk and total
            // calories restart from zero and steps is reread from the service. Any exception here,
            // including a null stepService, is printed and the event is still added.
            String today = StepCountModel.getInstance(getContext()).getToday();
            //判断传回来的时间是否记录过
            boolean hasToday = StepCountModel.getInstance(getContext()).hasRecord(today);

            if (!hasToday) {
                // 当切换到第二天之后，重置卡路里的值
                runCalories = 0;
                walkCalories = 0;
                totalCalories = 0;
                //再获取计步一次 计步也要重置
                steps = stepService.getCurrentStep();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With run 30, walk 0 and total 210, a run event of 20 gives run 50 and total 230, so the
        // total grows by the same amount as its part.
        if (event.isRun()) {
            runCalories += event.getCalories();    // 跑步卡路里记录
        } else {
            walkCalories += event.getCalories();    // 快走卡路里记录
        }

        totalCalories += event.getCalories();  // 总卡路里

        updateCaloriesText();
        // Message 1000 persists the new calories through saveStepCount on the Handler, without
        // waiting for the step count to change.
        handler.sendEmptyMessage(1000);
    }


    /**
     * 跟新卡路里
     */
    public final void updateCaloriesText() {
        // Writes only the three calorie fields; step calories in mTvKcal are set in updateSteps.
        mTvAllKcal.setText(String.valueOf(totalCalories));
        mTvRunKcal.setText(String.valueOf(runCalories));
        mTvGoFastKcal.setText(String.valueOf(walkCalories));

    }


    public void refresh() {
        initData();
    }


    /**
     * 计步消息处理
     */
    public class StepMessageCallback implements Handler.Callback {

        /**
         * Message 0 polls the service and reschedules itself, while message 1000 saves once.
         * Returning false lets the Handler run its own handleMessage too.
         */
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (stepService != null) {
                        try {
                            //实时获取最新步数
                            int currentStep = stepService.getCurrentStep();// 获取当前步数
                            //当前步数与之前获取的步数比较
                            if (steps != currentStep) {
                                steps = currentStep;
                                updateSteps(steps);
                                saveStepCount(steps);
                            }

                        } catch (RemoteException | ParseException e) {
                            e.printStackTrace();
                        }

                    }

                    // Rescheduled even when stepService is null or the read failed, so polling
                    // continues until onDestroyView removes the pending messages.
                    handler.sendEmptyMessageDelayed(0, refreshInterval);
                    break;
                case 1000:
                    // 持久化保存每日步数和对应卡路里
                    try {
                        saveStepCount(steps);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            return false;
        }

    }

    @Override
    public void initViews(View rootView) {
        // 获取计步数据更新页面
        handler = new Handler(new StepMessageCallback());
        // Must come after the Handler is created, since the connection callback posts to it. All
        // three views below share initListeners, which picks the target by comparing the clicked
        // view.
        bindStepService();
        mSetUp.setOnClickListener(this::initListeners);
        mGoFast.setOnClickListener(this::initListeners);
        mRun.setOnClickListener(this::initListeners);
    }

    @Override
    public void showStepCount(StepCountBean bean) {

        if (bean != null) {
            runCalories = bean.getRunningCalories();
            walkCalories = bean.getBriskWalkingCalories();
            // Run and walk calories come from the stored record, while step calories are
            // recomputed from the current steps; a null record leaves the values as they are.
            totalCalories = runCalories + walkCalories + (int) (steps * 0.02);
            updateCaloriesText();
        }
    }

    @Override
    public void initListeners(View rootView) {
        VdsAgent.lambdaOnClick(rootView);

        if (rootView == mSetUp) {
            openFragment(SetUpFragment.newInstance());
        } else if (rootView == mGoFast) {
            openFragment(SportTimeFragment.newInstance("goFast"));
        } else if (rootView == mRun) {
            openFragment(SportTimeFragment.newInstance("Run"));

        }
    }

    /**
     * fragment的切换
     *
     * @param fragment
     */
    public void openFragment(BaseMvpFragment fragment) {
        FragmentActivity mActivity = getActivity();
        // Switching happens only when the host is a BaseMvpActivity; otherwise the call does
        // nothing.
        if (mActivity instanceof BaseMvpActivity){
            ((BaseMvpActivity) mActivity).switchFragment(SportFragment.this,fragment);
        }

    }

    @Override
    public void onDestroyView() {
        // Pending polls are removed before the service is unbound and cleared, so no queued poll
        // runs against the released connection.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (stepConnection != null) {
            getActivity().unbindService(stepConnection);
            stepConnection = null;
        }
        stepService = null;
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport;
    }
}
