// Stand-in for the today-step library's TodayStepService: counts today's steps from the step-counter sensor and reports them through its binder.
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.jalrivo.movement.StepServiceBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {

    private static final String PREFS = "today_step_service";
    private static final String KEY_DATE = "date";
    /** The sensor's counter value that stands for step 0 of the day. */
    private static final String KEY_OFFSET = "offset";
    private static final String KEY_STEPS = "steps";

    private SharedPreferences prefs;
    private SensorManager sensorManager;

    private final StepServiceBinder.StepServiceStub binder = new StepServiceBinder.StepServiceStub() {
        @Override
        public int getCurrentStep() {
            return today().equals(prefs.getString(KEY_DATE, null)) ? prefs.getInt(KEY_STEPS, 0) : 0;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    /**
     * The step counter counts since boot. The first value of a day becomes that day's offset; a
     * value below the last one means the device restarted and the counter began again at 0.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        int counter = (int) event.values[0];
        String today = today();
        int offset;
        int steps;
        if (!today.equals(prefs.getString(KEY_DATE, null))) {
            offset = counter;
            steps = 0;
        } else {
            steps = prefs.getInt(KEY_STEPS, 0);
            offset = prefs.getInt(KEY_OFFSET, counter);
            // The last value seen was offset + steps; a smaller one means a restart.
            if (counter < offset + steps) {
                // The counter restarted from 0 with the device: the steps counted so far today stay.
                offset = -steps;
            }
            steps = counter - offset;
        }
        prefs.edit().putString(KEY_DATE, today).putInt(KEY_OFFSET, offset).putInt(KEY_STEPS, steps).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
