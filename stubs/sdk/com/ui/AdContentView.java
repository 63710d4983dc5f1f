// Stand-in for the maker ad SDK's AdContentView: the view a rendered ad sits in; no ad fills here, so it stays empty.
package com.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdContentView extends FrameLayout {

    public AdContentView(Context context) {
        super(context);
    }

    /** No ad fills in this build. */
    public boolean isEmptyAd() {
        return true;
    }

    /** The ad's call-to-action view; an empty ad has none. */
    public View getAdActionView() {
        return null;
    }
}
