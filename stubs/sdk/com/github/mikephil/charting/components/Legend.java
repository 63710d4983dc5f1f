// Stand-in for MPAndroidChart's Legend: the key of the chart's data sets.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** The shape drawn beside a data set's name. */
    public enum LegendForm {
        DEFAULT
    }
}
