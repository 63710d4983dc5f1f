// Stand-in for MPAndroidChart's PieDataSet; the app uses it only for its ValuePosition.
package com.github.mikephil.charting.data;

public class PieDataSet {

    /** Where a slice's value is written. */
    public enum ValuePosition {
        INSIDE_SLICE
    }
}
