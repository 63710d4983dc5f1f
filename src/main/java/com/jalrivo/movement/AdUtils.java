package com.jalrivo.movement;

import java.util.Random;

public class AdUtils {
    public static final Random random = new Random();

    /**
     * Whether the ad dialog holds this back press: the limit is the share (percent) of presses
     * held.
     */
    public static boolean shouldDismiss(int backKeyLimit) {
        return random.nextInt(100) < backKeyLimit;
    }

    /**
     * Whether the ad position has the compact weak-network popup.
     */
    public static boolean isSupported(int adPosition) {
        return adPosition > 0;
    }
}
