/*
 * A broadcast receiver whose onReceive returns without reading the context or the intent.
 */
package com.jalrivo.movement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
    }
}
