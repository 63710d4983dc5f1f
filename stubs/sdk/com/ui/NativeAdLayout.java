// Stand-in for the maker ad SDK's NativeAdLayout: a container that names the views of a native ad; none are set, as no ad fills.
package com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLayoutId() {
        return 0;
    }

    public View getAdTitleView() {
        return null;
    }

    public View getAdDetailView() {
        return null;
    }

    public View getAdCoverImageView() {
        return null;
    }

    public View getAdMediaView() {
        return null;
    }

    public View getAdActionView() {
        return null;
    }

    public View getAdChoicesContainerFrameLayout() {
        return null;
    }

    public View getAdIconImageView() {
        return null;
    }
}
