package com.jalrivo.movement;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The images and views of a native ad.
 */
public interface AdViewExtras {
    Drawable getCoverDrawable();

    Drawable getIconDrawable();

    View getMediaView();

    View getChoicesView();

    void destroyMediaView(View mediaView);

    void unregisterMediaView(View mediaView);
}
