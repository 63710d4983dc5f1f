// Stand-in for MPAndroidChart's LineDataSet; the app uses it only for its Mode.
package com.github.mikephil.charting.data;

public class LineDataSet {

    /** How the line joins its points. */
    public enum Mode {
        LINEAR
    }
}
