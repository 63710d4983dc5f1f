// Stand-in for the core of the UROI statistics SDK: keeps its key and the ad events it is handed.
package com.jalrivo.movement;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StatsCore {
    public static Context context;
    public static String appKey;
    public static final List<AdEvent> adEvents = new ArrayList<>();

    public static synchronized void init(Context context, String appKey) {
        StatsCore.context = context.getApplicationContext();
        StatsCore.appKey = appKey;
    }

    public static synchronized void onAdEvent(AdEvent adEvent) {
        adEvents.add(adEvent);
    }
}
