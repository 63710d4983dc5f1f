package com.jalrivo.movement;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switches for Observable chains: transformer, mainThread and uiThread deliver on the main
 * thread; io runs the work above it on the io scheduler.
 */
public class MainScheduler {

    public static final MainScheduler INSTANCE = new MainScheduler();

    public static MainScheduler getInstance() {
        return INSTANCE;
    }

    public <T> ObservableTransformer<T, T> transformer() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }

    public <T> ObservableTransformer<T, T> mainThread() {
        return transformer();
    }

    public <T> ObservableTransformer<T, T> uiThread() {
        return transformer();
    }

    public <T> ObservableTransformer<T, T> io() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }

    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler getIoScheduler() {
        return Schedulers.io();
    }
}
