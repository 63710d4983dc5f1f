// Stand-in for the To SDK's CoinBottomAdView: a countdown label beside a claim button; the static methods are its accessors.
package com.to.tosdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CoinBottomAdView extends LinearLayout {

    private final TextView countdownText;
    private final Button claimButton;

    public CoinBottomAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countdownText = new TextView(context);
        claimButton = new Button(context);
        claimButton.setEnabled(false);
        addView(countdownText);
        addView(claimButton);
    }

    /** The countdown label. */
    public static TextView on(CoinBottomAdView view) {
        return view.countdownText;
    }

    /** The countdown is over: the label is shown as done. */
    public static void rU(CoinBottomAdView view) {
        view.countdownText.setSelected(true);
    }

    /** The claim button. */
    public static View Gu(CoinBottomAdView view) {
        return view.claimButton;
    }
}
