// Stand-in for the Kuaishou SDK's bundled copy of Lottie's LottieAnimationView: an ImageView, which is all the app asks of it.
package com.ksad.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
