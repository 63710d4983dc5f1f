// Stand-in for the maker ad SDK's IFMI: told how many of the app's activities are started.
package com.ui.ads;

public class IFMI {

    private static volatile int startedActivities;

    public static void sAC(int count) {
        startedActivities = count;
    }
}
