// Stand-in for the imusic accessibility library's home-key receiver; it has nothing to do here.
package com.imusic.ringshow.accessibilitysuper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AccessibilityHomeKeyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
