/*
 * A countdown bound to one CoinBottomAdView. Each tick writes the whole seconds left as "0:" plus
 * two digits. On finish it sets a final label, passes the view to rU and enables the view returned
 * by Gu.
 */
package com.jalrivo.movement;

import android.os.CountDownTimer;

import com.to.tosdk.widget.CoinBottomAdView;

public class CoinCountDownTimer extends CountDownTimer {

    public final CoinBottomAdView adView;

    public CoinCountDownTimer(final CoinBottomAdView adView,
                              final long duration, final long interval) {
        super(duration, interval);
        this.adView = adView;
    }

    @Override
    public void onFinish() {
        CoinBottomAdView.on(adView).setText("点击领取");
        CoinBottomAdView.rU(adView);
        CoinBottomAdView.Gu(adView).setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are whole by truncation, so 7500 ms left shows 0:07.
        CoinBottomAdView.on(adView).setText(StringBuilderUtils.newStringBuilder("0:").append(String.format("%02d",
                millisUntilFinished / 1000)).toString());
    }
}
