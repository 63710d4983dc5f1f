// Stand-in for MPAndroidChart's DataSet; the app uses it only for its Rounding.
package com.github.mikephil.charting.data;

public abstract class DataSet<T extends Entry> {

    /** Which entry a lookup by x takes when no entry sits exactly there. */
    public enum Rounding {
        UP, DOWN, CLOSEST
    }
}
