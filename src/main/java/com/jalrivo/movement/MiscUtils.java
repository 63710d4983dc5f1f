package com.jalrivo.movement;

public class MiscUtils extends com.airbnb.lottie.utils.MiscUtils {
    public static int lerp(float progress, int startValue, int endValue) {
        return lerp(startValue, endValue, progress);
    }
}
