package com.jalrivo.movement;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.jalrivo.movement.mvp.view.dialog.CashProgressBarDialog;

import java.lang.ref.WeakReference;

/**
 * Cash red envelopes. The red-bag and withdrawal screens bind themselves while they show; when
 * the collected cash has reached its target the cash progress dialog offers it there. An opened
 * cash red envelope adds its cash to RedBagStore.
 */
public class CashManager {

    private static final CashManager INSTANCE = new CashManager();

    public WeakReference<Activity> activityRef;

    public static CashManager getInstance() {
        return INSTANCE;
    }

    /**
     * A screen bound again is offered nothing new.
     */
    public void bindActivity(Activity activity) {
        if (activityRef != null && activityRef.get() == activity) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        if (activity instanceof FragmentActivity && !activity.isFinishing()
                && RedBagStore.getInstance().getCashProgress() >= 100) {
            CashProgressBarDialog.open((FragmentActivity) activity);
        }
    }

    public void register(Activity activity) {
        bindActivity(activity);
    }

    public void start(Activity activity) {
        bindActivity(activity);
    }

    public void stop() {
        activityRef = null;
    }

    public void handleRedEnvelope(Activity activity) {
        RedBagStore.getInstance().addRedEnvelopeCash();
    }
}
