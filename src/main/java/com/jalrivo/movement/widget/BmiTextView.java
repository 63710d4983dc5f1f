package com.jalrivo.movement.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jalrivo.movement.R;

/**
 * A BMI category label. The category the BMI falls in is shown selected: bold and in the accent
 * colour; the others stay plain.
 */
public class BmiTextView extends AppCompatTextView {

    public BmiTextView(Context context) {
        this(context, null);
    }

    public BmiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMySelect(false);
    }

    public void setMySelect(boolean select) {
        setSelected(select);
        setTextColor(ContextCompat.getColor(getContext(), select ? R.color.accent : R.color.text_secondary));
        setTypeface(null, select ? Typeface.BOLD : Typeface.NORMAL);
    }
}
