package com.jalrivo.movement;

import android.content.Context;

/**
 * Row spacing of the coin record list, the same as SpacingItemDecoration.
 */
public class CoinItemDecoration extends SpacingItemDecoration {
    public CoinItemDecoration(Context context, float spacingDp) {
        super(context, spacingDp);
    }
}
