package com.jalrivo.movement;

/**
 * Labels the x axis by index: value i shows labels[i], and values outside the array show nothing.
 */
public class XAxisLabelFormatter extends ValueFormatter {

    public String[] labels;

    public XAxisLabelFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return labels != null && index >= 0 && index < labels.length ? labels[index] : "";
    }
}
