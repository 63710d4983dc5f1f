// Stand-in for MPAndroidChart's ComponentBase: what every chart part has (shown or not, text colour, size and typeface).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
    /** In dp. */
    public float textSize = 10f;
    public Typeface typeface;

    /** Shows or hides this part. */
    public void yM(boolean enabled) {
        this.enabled = enabled;
    }

    /** The text colour. */
    public void yM(int color) {
        textColor = color;
    }

    /** The text size in dp, kept between 6 and 24. */
    public void yM(float size) {
        textSize = Math.max(6f, Math.min(24f, size));
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
