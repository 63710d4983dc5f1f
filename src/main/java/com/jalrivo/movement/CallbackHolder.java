/*
 * Plain holder grouping a pending ad listener with a handler and a task.
 */
package com.jalrivo.movement;

import android.os.Handler;

/**
 * AdListener容器
 */
public class CallbackHolder {

    public AdCallbacks.AdListener pendingCallback;

    public Handler handler;

    public Runnable task;
}
