/*
 * Supplies the child views that a ViewSwitcher swaps between. Each makeView call builds a new
 * centred, single-line TextView from the stored context.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Makes the centred one-line text views of a TextSwitcher.
 */
public class TextViewFactory implements ViewSwitcher.ViewFactory {
    public final Context context;

    public TextViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public View makeView() {
        // A new view per call, because ViewSwitcher asks the factory once for each of its two
        // children.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        return textView;
    }
}
