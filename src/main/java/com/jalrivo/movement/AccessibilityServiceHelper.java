/*
 * Keeps one process-wide helper that links an accessibility session to a home-key broadcast
 * receiver and its settings. start stores the settings and registers the receiver; stop
 * unregisters it, cancels the pending runnable and drops the settings. release tears everything
 * down and clears the singleton, so the next getInstance builds a fresh helper. Incoming events
 * pass to the delegate worker only when one is set.
 */
package com.jalrivo.movement;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.accessibility.AccessibilityEvent;

import com.imusic.ringshow.accessibilitysuper.model.AccessibilityInternalSetting;
import com.imusic.ringshow.accessibilitysuper.receiver.AccessibilityHomeKeyReceiver;

public class AccessibilityServiceHelper implements AccessibilityEventListener {
    public static AccessibilityServiceHelper instance;
    public Handler handler;
    public Context appContext;
    public AccessibilityWorker delegate;
    public boolean receiverRegistered;
    public Runnable pendingRunnable;
    public AccessibilityInternalSetting internalSetting;
    public AccessibilityHomeKeyReceiver homeKeyReceiver = new AccessibilityHomeKeyReceiver();

    /**
     * Synchronized so racing first calls create a single helper; later calls ignore their context
     * argument.
     */
    public synchronized static AccessibilityServiceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AccessibilityServiceHelper(context);
        }
        return instance;
    }

    public AccessibilityServiceHelper(Context context) {
        // The no-argument Handler binds to the looper of the thread that constructs the helper,
        // and pending runnables run there.
        handler = new Handler();
        appContext = context.getApplicationContext();
    }

    public void registerReceiver(Context context) {
        // Registers on the stored application context, not the argument; this action is broadcast
        // when system dialogs close, as on a home-key press.
        appContext.registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public final void clearSetting() {
        internalSetting = null;
    }

    public void cancelPendingTask() {
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }


    public void release() {
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        // With the handler null, later cancelPendingTask calls do nothing.
        handler = null;
        pendingRunnable = null;

        if (delegate != null) {
            delegate.release();
        }
        delegate = null;

        if (internalSetting != null) {
            internalSetting = null;
        }
        if (homeKeyReceiver != null && appContext != null) {
            // Guarded by the flag because unregistering a receiver that is not registered throws.
            if (receiverRegistered) {
                appContext.unregisterReceiver(homeKeyReceiver);
                receiverRegistered = false;
            }
        }

        if (appContext != null) {
            appContext = null;
        }
        instance = null;
        AccessibilityEventDispatcher.getInstance().setListener(null);
    }

    public void unregisterReceiver(Context context) {
        try {
            // Uses the given context; any failure, such as the receiver not being registered
            // there, is only printed.
            context.unregisterReceiver(homeKeyReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        release();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityService service, AccessibilityEvent event) {
        if (delegate != null) {
            delegate.onEvent(service, event);
        }
    }

    public void stop(Context context, byte stopType) {
        AccessibilityEventDispatcher.getInstance().setListener(this);
        if (receiverRegistered) {
            unregisterReceiver(context);
            receiverRegistered = false;
        }
        cancelPendingTask();
        clearSetting();
    }

    public void start(Context context, AccessibilityInternalSetting setting) {
        internalSetting = setting;
        registerReceiver(context);
        // Set after registering so stop and release know there is a receiver to unregister.
        receiverRegistered = true;
    }
}
