package com.jalrivo.movement.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.HomePressedEvent;

/**
 * Hears the system dialogs closing; when the reason is the home key, posts HomePressedEvent.
 * MainActivity registers it for ACTION_CLOSE_SYSTEM_DIALOGS while it is resumed.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && SYSTEM_DIALOG_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY))) {
            EventBus2.getDefault().post(new HomePressedEvent());
        }
    }
}
