package com.jalrivo.movement;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class PeriodicTask extends AsyncTask<Void, Void, Void> {

    public List<TickListener> listeners = new ArrayList<>();

    public interface TickListener {
        void onTick();
    }

    // Add listener
    public void addListener(TickListener listener) {
        listeners.add(listener);
    }

    // Static holder class — loaded only when getInstance() is called
    public static class SingletonHolder {
        public static PeriodicTask INSTANCE = new PeriodicTask();
    }

    // Get the singleton instance
    public static PeriodicTask getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public PeriodicTask() {
    }

    @Override
    public Void doInBackground(Void... voids) {
        while (true) {
            // Notify listeners on the main thread
            publishProgress();
            // Sleep for 30 minutes
            try {
                Thread.sleep(1800000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public void onProgressUpdate(Void... values) {
        // Call each listener when the progress is updated
        for (TickListener listener : listeners) {
            listener.onTick();
        }
    }
}
