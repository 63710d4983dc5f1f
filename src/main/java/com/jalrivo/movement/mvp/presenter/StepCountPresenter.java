/*
 * Supplies today's step record to the attached view, creating an all-zero record the first time it
 * is requested that day. requestStepCount posts a message to handler. StepMessageCallback then
 * does the StepCountModel lookup or save when that handler's looper processes the message.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalrivo.movement.StepContract;
import com.jalrivo.movement.bean.db.StepCountBean;
import com.jalrivo.movement.mvp.model.StepCountModel;
import com.jalrivo.movement.StepCountContract;
import com.evvemex.base.framework.BasePresenter;

public class StepCountPresenter extends BasePresenter<StepContract> implements StepCountContract {
    /***
     * 获取步行计数
     */
    private static final int REQUEST_STEP_COUNT = 1000;

    /**
     * Built without a Looper, so it binds to the looper of the thread that constructs the
     * presenter, and step lookups run on that thread.
     */
    public final Handler handler = new Handler(new StepMessageCallback());


    /**
     * @param context 上下文对象
     */
    public StepCountPresenter(Context context) {
        super(context);
    }

    public void requestStepCount() {
        handler.sendEmptyMessage(REQUEST_STEP_COUNT);
    }

    /**
     * 处理步骤信息回调
     */
    public class StepMessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REQUEST_STEP_COUNT) {
                StepContract stepView = getView();
                // The view is read before the lookup and may be null; today's record is still
                // created and saved in that case.
                boolean hasRecord = StepCountModel.getInstance(getContext()).hasRecord(StepCountModel.getInstance(getContext()).getToday());
                if (!hasRecord) {
                    // The first request of a day saves a zeroed record for today, so later
                    // requests that day take the query branch.
                    StepCountBean bean = new StepCountBean();
                    bean.setDate(StepCountModel.getInstance(getContext()).getToday());
                    bean.setCount(0);
                    bean.setWeight(0f);
                    bean.setTotalCalories(0);
                    bean.setRunningCalories(0);
                    bean.setBriskWalkingCalories(0);
                    StepCountModel.getInstance(getContext()).saveRecord(bean);
                    if (stepView != null) {
                        stepView.showStepCount(bean);
                    }
                } else {
                    String today = StepCountModel.getInstance(getContext()).getToday();
                    StepCountBean bean = StepCountModel.getInstance(getContext()).queryByDate(today);
                    if (stepView != null) {
                        stepView.showStepCount(bean);
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    }
}
