package com.jalrivo.movement;

import android.content.Context;

/**
 * Checks the running environment.
 */
public interface IEnvCheckContract {
    boolean isEnvValid(Context context);
}
