package com.jalrivo.movement;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Gives text views the app's DIN number font from the assets, or bold when it is not there.
 */
public class FontHelper {
    public static Typeface numberFont;

    public static Typeface getNumberFont() {
        if (numberFont == null) {
            try {
                numberFont = Typeface.createFromAsset(AppInfo2.getContext().getAssets(), "fonts/DINCond-Bold.otf");
            } catch (RuntimeException e) {
                numberFont = Typeface.DEFAULT_BOLD;
            }
        }
        return numberFont;
    }

    public static void applyFont(TextView textView) {
        textView.setTypeface(getNumberFont());
    }

    public static void applyNumberFont(TextView... textViews) {
        for (TextView textView : textViews) {
            applyFont(textView);
        }
    }
}
