package com.jalrivo.movement;

import android.content.Context;

/**
 * One vendor's way of reading the OAID.
 */
public interface OaidProvider {
    OaidResult getOaid(Context context);

    boolean isSupported(Context context);

    class OaidResult {
        public String oaid;
    }
}
