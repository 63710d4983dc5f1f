// Stand-in for the maker SDK's RippleTextView: a TextView that shows a touch ripple clipped to a mask drawable.
package com.money.common.ui.widget.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RippleTextView extends TextView {

    private static final int RIPPLE_COLOR = 0x33000000;

    private int maskRes;
    private boolean effectEnabled = true;

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawable whose shape bounds the ripple. */
    public void setMask(int drawableRes) {
        maskRes = drawableRes;
        applyRipple();
    }

    public void setEffectEnabled(boolean enabled) {
        effectEnabled = enabled;
        applyRipple();
    }

    private void applyRipple() {
        setForeground(effectEnabled && maskRes != 0
                ? new RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR), null, getContext().getDrawable(maskRes))
                : null);
    }
}
