package com.jalrivo.movement;

import android.content.Context;

/**
 * PrefStore under the name StatsCollector uses.
 */
public class PrefsStore2 {

    public static PrefStore get(Context context) {
        return PrefStore.getInstance(context);
    }
}
