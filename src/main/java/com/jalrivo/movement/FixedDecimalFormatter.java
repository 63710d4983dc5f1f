/*
 * Formats floats with grouping separators and a fixed number of decimals.
 */
package com.jalrivo.movement;

import java.text.DecimalFormat;

public class FixedDecimalFormatter extends ValueFormatter {

    public DecimalFormat formatter;

    public FixedDecimalFormatter(int digits) {
        setDecimalPlaces(digits);
    }

    /**
     * Sets the number of decimal places you want displayed.
     */
    public void setDecimalPlaces(int digits) {
        StringBuffer b = new StringBuffer();

        // The loop emits the point only before the first zero. With digits 2 the pattern is
        // "###,###,###,##0.00", so 1234.5 prints as "1,234.50". With digits 0 or less nothing is
        // added, and values print as integers.
        for (int i = 0; i < digits; i++) {
            if (i == 0)
                b.append(".");
            b.append("0");
        }

        formatter = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return formatter.format(value);
    }
}
