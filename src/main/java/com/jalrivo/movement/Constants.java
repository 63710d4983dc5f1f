/*
 * Shared constants for the package: boxed Integer values 1 to 4, boxed Float values 1 to 13, and
 * single shared PointF, ScaleXY and ColorFilter instances. Each scratch object is one static
 * instance, so a value written into it by one caller is seen by every other caller that uses it.
 */
package com.jalrivo.movement;

import android.graphics.ColorFilter;
import android.graphics.PointF;

import com.airbnb.lottie.value.ScaleXY;

public interface Constants {

    public static final Integer ONE = 1;
    public static final Integer TWO = 2;
    public static final Integer THREE = 3;
    public static final Integer FOUR = 4;
    public static final PointF TMP_POINT_1 = new PointF();
    public static final PointF TMP_POINT_2 = new PointF();
    public static final PointF TMP_POINT_3 = new PointF();
    public static final PointF TMP_POINT_4 = new PointF();
    public static final ScaleXY SCRATCH_HELPER = new ScaleXY();
    public static final Float VALUE_1 = 1.0f;
    public static final Float VALUE_2 = 2.0f;
    public static final Float VALUE_3 = 3.0f;
    public static final Float VALUE_4 = 4.0f;
    public static final Float VALUE_5 = 5.0f;
    public static final Float VALUE_6 = 6.0f;
    public static final Float VALUE_7 = 7.0f;
    public static final Float VALUE_8 = 8.0f;
    public static final Float VALUE_9 = 9.0f;
    public static final Float VALUE_10 = 10.0f;
    public static final Float VALUE_11 = 11.0f;
    public static final Float VALUE_12 = 12.0f;
    /**
     * Refers to the same boxed Float object as VALUE_12, so it equals VALUE_12 under both == and
     * equals.
     */
    public static final Float VALUE_12_ALIAS = VALUE_12;
    public static final Float VALUE_13 = 13.0f;

    public static final ColorFilter DEFAULT_COLOR_FILTER = new ColorFilter();

}
