/*
 * Keeps today's sports check-in record current by routing all work through a Handler on the thread
 * that built the presenter. start posts message 1000, which creates today's record with defaults
 * when none exists and gives the record to the attached listener. setValues posts message 1001
 * with a snapshot of its arguments, which adds the step count to today's record and overwrites the
 * timing pair of one mode. Both paths get today's date and record from the check-in model
 * singleton, so that model decides what counts as today and where records are stored.
 */
package com.example.exerciseui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalrivo.movement.SportsCheckInBean;
import com.jalrivo.movement.SportsContract;
import com.jalrivo.movement.SportsDataListener;
import com.example.libmarketui.model.SportsCheckInModel;
import com.evvemex.base.framework.BasePresenter;

public class SportsPresenter extends BasePresenter<SportsDataListener> implements SportsContract {
    public int stepCount;
    public int mode;
    public int firstValue;
    public int secondValue;
    public final Handler handler;

    public SportsPresenter(Context context) {
        super(context);
        // Handler(Callback) binds to the Looper of the constructing thread, so the presenter must
        // be built on a thread that has a Looper, and messages are handled there in the order they
        // were posted.
        handler = new Handler(new MessageCallback());
    }

    @Override
    public void start() {
        handler.sendEmptyMessage(1000);
    }

    @Override
    public void setValues(int stepCount, int mode, int firstValue, int secondValue) {
        this.stepCount = stepCount;
        this.mode = mode;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        // The values travel in a new array rather than through the fields, so a second call made
        // before the first message runs cannot overwrite the first call's numbers.
        handler.obtainMessage(1001, new int[]{stepCount, mode, firstValue, secondValue}).sendToTarget();
    }

    public class MessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message message) {
            SportsCheckInBean bean;
            switch (message.what) {
                case 1000:
                    SportsDataListener view = getView();
                    if (!SportsCheckInModel.getInstance(context).hasRecord(SportsCheckInModel.getInstance(context).getToday())) {
                        // A fresh record starts with 30 * 60 = 1800 as the first value of each of
                        // the three modes, and zero for steps and for every second value.
                        bean = new SportsCheckInBean();
                        String today = SportsCheckInModel.getInstance(context).getToday();
                        bean.setDate(today);
                        bean.setStepCount(0);
                        bean.setMode0First(30 * 60);
                        bean.setMode1First(30 * 60);
                        bean.setMode2First(30 * 60);
                        bean.setMode0Second(0);
                        bean.setMode1Second(0);
                        bean.setMode2Second(0);
                        SportsCheckInModel.getInstance(context).save(bean);
                        if (view != null) {
                            view.onDataLoaded(bean);
                        }
                    } else {
                        SportsCheckInBean todayBean = SportsCheckInModel.getInstance(context).queryByDate(SportsCheckInModel.getInstance(context).getToday());
                        if (view != null) {
                            view.onDataLoaded(todayBean);
                        }
                    }
                    break;
                case 1001:
                    SportsDataListener listener = getView();
                    int[] values = (int[]) message.obj;
                    int stepCount = values[0];
                    int mode = values[1];
                    int firstValue = values[2];
                    int secondValue = values[3];

                    // With no record yet, only the mode chosen below gets first and second values
                    // on the new bean, and the other modes keep whatever a new bean starts with.
                    if (!SportsCheckInModel.getInstance(context).hasRecord(SportsCheckInModel.getInstance(context).getToday())) {
                        bean = new SportsCheckInBean();
                        bean.setDate(SportsCheckInModel.getInstance(context).getToday());
                        bean.setStepCount(stepCount);


                        // Mode 2 writes the mode0 fields and mode 0 writes the mode2 fields. A
                        // mode other than 0, 1 or 2 changes no mode fields, but the steps are
                        // still saved.
                        switch (mode) {
                            case 2:
                                bean.setMode0First(firstValue);
                                bean.setMode0Second(secondValue);
                                break;

                            case 1:
                                bean.setMode1First(firstValue);
                                bean.setMode1Second(secondValue);
                                break;

                            case 0:
                                bean.setMode2First(firstValue);
                                bean.setMode2Second(secondValue);
                                break;
                        }


                        SportsCheckInModel.getInstance(context).save(bean);
                    } else {
                        String today = SportsCheckInModel.getInstance(context).getToday();

                        SportsCheckInBean existingBean = SportsCheckInModel.getInstance(context).queryByDate(today);

                        // Steps accumulate across calls: a stored 500 plus a call with 200 saves
                        // 700. The mode values below replace the stored ones outright.
                        existingBean.setStepCount(existingBean.getStepCount() + stepCount);

                        switch (mode) {
                            case 2:
                                existingBean.setMode0First(firstValue);
                                existingBean.setMode0Second(secondValue);
                                break;

                            case 1:
                                existingBean.setMode1First(firstValue);
                                existingBean.setMode1Second(secondValue);
                                break;

                            case 0:
                                existingBean.setMode2First(firstValue);
                                existingBean.setMode2Second(secondValue);
                                break;
                        }

                        SportsCheckInModel.getInstance(context).save(existingBean);
                    }
                    break;
            }

            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // unless a subclass overrides it.
            return false;
        }
    }
}
