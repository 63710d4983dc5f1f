package com.jalrivo.movement;

import android.view.View;

/**
 * An ad that brings its own view.
 */
public interface NativeAd {
    View getView();
}
